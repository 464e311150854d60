package pricing

import androidx.collection.LruCache

/**
 * LRU cache of repositories, 16 entries: a miss builds the repository with [build]; an entry that
 * is evicted or replaced is shut down with [destroy], so it stops refreshing.
 */
class RepositoryCache<K : Any, V : Any>(
    private val build: (K) -> V?,
    private val destroy: (V) -> Unit,
) : LruCache<K, V>(16) {
    override fun create(key: K): V? = build(key)

    override fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) = destroy(oldValue)
}
