package cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Values kept in memory for the running process, by key. Cleared when the user's data is reloaded,
 * so nothing of an earlier state is shown afterwards.
 */
object MemoryCache {
    val entries: MutableMap<Any, Any> = ConcurrentHashMap()

    operator fun get(key: Any): Any? = entries[key]

    operator fun set(key: Any, value: Any) {
        entries[key] = value
    }
}
