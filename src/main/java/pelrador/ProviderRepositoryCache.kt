/*
 * Serves provider repositories by id from a KeyedCache built on the config factory, casting each
 * result to ProviderRepository.
 */
package pelrador

import app.cache.KeyedCache
import app.di.ConfigFactory
import app.offers.ProviderRepository
import app.offers.ProviderRepositoryProvider

class ProviderRepositoryCache(factory: ConfigFactory) : ProviderRepositoryProvider {
    private val cache = KeyedCache(factory)

    override fun create(id: String): ProviderRepository = cache.get(id) as ProviderRepository
}
