package pricing

import app.charging2.KeyFinder
import app.di.DetailFactory

public class ChargePointRepoFactory(public val factory: DetailFactory) : KeyFinder {
    public val cache: PricingCache

    override fun find(evseId: String): PricingDetailsRepo {
        // One cached repo per evseId; a null result throws IllegalStateException.
        return cache.get(evseId) as PricingDetailsRepo? ?: throw IllegalStateException("could not create repo")
    }

    init {
        cache = PricingCache(this, 1)
    }
}
