package app.cache

import android.util.LruCache
import app.factory.Factory
import app.factory.ObjectFactory

/**
 * Keeps up to 16 repositories, one per key; a miss builds one through [factory]. Every repository
 * that leaves the cache (evicted, removed or replaced) is destroyed.
 */
class KeyedCache(private val factory: Factory) : LruCache<Any, Any>(16) {
    override fun create(key: Any): Any? = factory.createFrom(key)

    override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) {
        (oldValue as ObjectFactory).destroy()
    }
}
