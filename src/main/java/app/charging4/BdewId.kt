/*
 * Wraps a string id so that two instances compare, hash and print by that string alone.
 */
package app.charging4

class BdewId(@JvmField val value: String) {

    companion object {
        /**
         * Lets callers render a raw string in the same form as toString without building a BdewId.
         */
        fun formatValue(value: String) = "BdewId(value=$value)"
    }

    override fun equals(other: Any?): Boolean = when {
        other is BdewId && value == other.value -> true
        else -> false
    }

    /** This id in its toString form. */
    fun formatValue() = formatValue(value)

    override fun hashCode() = value.hashCode()
    override fun toString() = formatValue(value)
}
