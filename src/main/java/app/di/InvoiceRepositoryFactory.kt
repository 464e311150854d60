package app.di

import androidx.collection.LruCache
import app.factory.ObjectFactory
import app.request.RequestHandler
import app.request.RequestLookup

/**
 * The transaction-detail repositories of one user component, one per uri: built by [factory] on
 * the first lookup, kept while among the 16 most recently used and destroyed when dropped.
 */
class InvoiceRepositoryFactory(val factory: JobFactory) : RequestLookup {
    private val cache = object : LruCache<String, RequestHandler>(16) {
        override fun create(key: String): RequestHandler = factory.findRequest(key)

        override fun entryRemoved(evicted: Boolean, key: String, oldValue: RequestHandler, newValue: RequestHandler?) {
            oldValue.destroy()
        }
    }

    override fun findRequest(uri: String): RequestHandler =
        cache.get(uri) ?: throw IllegalStateException("could not create repo")

    override fun createFrom(key: Any?): ObjectFactory = findRequest(key as String)
}
