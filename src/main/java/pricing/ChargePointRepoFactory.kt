/*
 * Hands out one PricingDetailsRepo per evseId through a RepositoryCache that builds repos with
 * factory.find and whose second callback cancels a dropped repo's scope.
 */
package pricing

import app.charging2.KeyFinder
import app.di.DetailFactory
import kotlinx.coroutines.cancel

public class ChargePointRepoFactory(public val factory: DetailFactory) : KeyFinder {
    public val cache: RepositoryCache<String, PricingDetailsRepo>

    override fun find(evseId: String): PricingDetailsRepo {
        return cache.get(evseId) as PricingDetailsRepo? ?: throw IllegalStateException("could not create repo")
    }

    init {
        cache = RepositoryCache({ factory.find(it) }, { it.scope.cancel("repo was destroyed") })
    }
}
