package app.collections.persistent

/**
 * Read-only map entry. Kinds 0 and 1 compare and hash by key and value;
 * any other kind keeps identity semantics.
 *
 * @param key The entry's key.
 * @param value The entry's value.
 */
open class BaseMapEntry<out K, out V>(val kind: Int, override val key: K, override val value: V) : Map.Entry<K, V> {

    override fun toString(): String = when(kind) {
        0 -> "$key=$value"
        1 -> "$key=$value"
        else -> super.toString()
    }

    override fun hashCode(): Int =
        when(kind) {
            // Key hash xor value hash, with null counting as 0. For example, 6 xor 3 gives 5. This
            // matches how other Map.Entry implementations hash.
            0 -> ((key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0))
            1 -> ((key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0))
            else -> super.hashCode()
        }

    override fun equals(other: Any?): Boolean {
        return when(kind) {
            // Any Map.Entry with equal key and value counts as equal, not only a BaseMapEntry.
            0 -> (other is Map.Entry<*, *>) && (other.key == key) && (other.value == value)
            1 -> (other is Map.Entry<*, *>) && (other.key == key) && (other.value == value)
            else -> super.equals(other)
        }
    }
}
