package cache

import java.io.File
import okhttp3.Cache

/**
 * Builds the OkHttp response cache: at most [maxSizeMb] MiB in the "http_cache" folder of a
 * cache directory.
 */
class HttpCacheFactory(private val maxSizeMb: Int) {
    fun create(cacheDir: File): Cache = Cache(File(cacheDir, "http_cache"), maxSizeMb * 1024L * 1024L)
}
