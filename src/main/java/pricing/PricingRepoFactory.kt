/*
 * Returns one ChargePointPricingRepo per evseId and chargingCardId pair from a RepositoryCache
 * that builds repos via factory.resolve and cancels a dropped repo's scope; a null from the cache
 * becomes IllegalStateException.
 */
package pricing

import app.charging2.PairResolver
import app.di.FeatureFactory
import kotlinx.coroutines.cancel

public class PricingRepoFactory(public val factory: FeatureFactory) : PairResolver {
    public val cache: RepositoryCache<PricingKey, ChargePointPricingRepo>

    override fun resolve(evseId: String, chargingCardId: String?): ChargePointPricingRepo {
        val key = PricingKey(evseId, chargingCardId)
        return cache.get(key) as ChargePointPricingRepo? ?: throw IllegalStateException("could not create repo")
    }

    init {
        cache = RepositoryCache({ factory.resolve(it.evseId, it.chargingCardId) }, { it.scope.cancel("repo was destroyed") })
    }
}
