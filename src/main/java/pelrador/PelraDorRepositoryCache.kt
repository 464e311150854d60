/*
 * Serves offer repositories by id from a KeyedCache built on the session factory, casting each
 * result to OfferRepository.
 */
package pelrador

import app.cache.KeyedCache
import app.di.SessionFactory
import app.offers.OfferRepository
import app.offers.OfferRepositoryProvider

class PelraDorRepositoryCache(factory: SessionFactory) : OfferRepositoryProvider {
    private val cache = KeyedCache(factory)

    override fun create(id: String): OfferRepository = cache.get(id) as OfferRepository
}
