package pelrador

import cache.KeyedCache
import app.di.ConfigFactory
import offers.ProviderRepository
import offers.ProviderRepositoryProvider

class ProviderRepositoryCache(factory: ConfigFactory) : ProviderRepositoryProvider {
    private val cache = KeyedCache(factory)

    /**
     * The cast throws ClassCastException if the cache holds something that is not a
     * ProviderRepository for this id.
     */
    override fun getRepository(id: String): ProviderRepository = cache.get(id) as ProviderRepository
}
