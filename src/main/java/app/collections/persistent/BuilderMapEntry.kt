/*
 * Entry returned while iterating a PersistentMap builder. Its setValue changes both its own copy
 * and the builder, then repositions the owning BuilderIterator and resyncs its mod count so
 * iteration can continue.
 */
package app.collections.persistent

/**
 * Mutable entry view backed by a PersistentMap builder.
 */
internal class BuilderMapEntry<K, V>(
    private val builder: EntryIterator<K, V>,
    key: K,
    private var currentValue: V,
) : BaseMapEntry<K, V>(0, key, currentValue), MutableMap.MutableEntry<K, V> {

    override val value: V
        get() = currentValue

    override fun setValue(newValue: V): V {
        val oldValue = currentValue
        currentValue = newValue

        // Assumes the owning EntryIterator is kind 0.
        val iterator = builder.iterator as BuilderIterator<K, V>
        val set = iterator.builder
        val currentKey = key

        // If the key has been removed meanwhile, only this entry's copy changes and the builder is
        // left alone.
        if (!set.containsKey(currentKey)) return oldValue

        if (iterator.hasMore) {
            if (!iterator.hasMore) throw NoSuchElementException()
            // Remember where the iterator stands so it can be re-positioned after the write
            val lastKey = iterator.path[iterator.index].buffer[iterator.path[iterator.index].index]
            set.put(currentKey, newValue)
            iterator.putEntry(lastKey?.hashCode() ?: 0, set.root, lastKey, 0)
        } else {
            set.put(currentKey, newValue)
        }

        iterator.expectedModCount = set.modCount

        return oldValue
    }
}
