package app.di

import androidx.collection.LruCache
import app.billing.InvoiceRepository
import app.request.ResourceLookup

/**
 * The invoice repositories of one user component, one per invoice uri: built by [factory] on the
 * first lookup and kept while among the 16 most recently used.
 */
class InvoiceRepositoryProvider(val factory: ProfileFactory) : ResourceLookup {
    private val cache = object : LruCache<String, InvoiceRepository>(16) {
        override fun create(key: String): InvoiceRepository = factory.findResource(key)
    }

    override fun findResource(uri: String): InvoiceRepository =
        cache.get(uri) ?: throw IllegalStateException("could not create repo")
}
