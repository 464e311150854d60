/*
 * Hands out TransactionRepository instances from a cache keyed by transaction and installation id.
 * Misses are created through the wrapped factory, and the cache is given destroy to dispose of
 * repositories.
 */
package app.transaction

import app.request.RequestFactory
import pricing.RepositoryCache
import app.request.RequestHandler

internal class TransactionRepositoryFactory(val factory: RequestFactory) : RequestFactory {
    // Repositories are cached per transaction and installation.
    private val cache = RepositoryCache<Key, TransactionRepository>({ factory.createRequest(it.transactionId, it.installationId) as TransactionRepository }, { it.destroy() })

    override fun createRequest(transactionId: String, installationId: String): TransactionRepository {
        val key = Key(transactionId, installationId)
        // A null from the cache becomes an IllegalStateException.
        return cache.get(key) as TransactionRepository? ?: throw IllegalStateException("could not create repo")
    }
}
