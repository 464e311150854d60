/*
 * Resolves station ids to StationDetailRepository instances. It keeps the two most recently used
 * in an LRU cache and builds missing ones through the factory.
 */
package pricing

import androidx.collection.LruCache
import app.di.WorkerFactory
import app.charging2.NameResolver

class StationRepositoryProvider(val factory: WorkerFactory) : NameResolver {

    private val repositories = object : LruCache<String, StationDetailRepository>(2) {
        override fun create(key: String): StationDetailRepository? = factory.resolve(key)
    }

    override fun resolve(stationId: String): StationDetailRepository {
        // Throws IllegalStateException when the factory returns null for the id.
        return repositories.get(stationId) ?: error("could not create repo")
    }

}
