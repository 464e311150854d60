package pelrador

import cache.KeyedCache
import app.di.SessionFactory
import offers.OfferRepository
import offers.OfferRepositoryProvider

class PelraDorRepositoryCache(factory: SessionFactory) : OfferRepositoryProvider {
    private val cache = KeyedCache(factory)

    /**
     * The cast throws ClassCastException if the cache holds something that is not an
     * OfferRepository for this id.
     */
    override fun getRepository(id: String): OfferRepository = cache.get(id) as OfferRepository
}
