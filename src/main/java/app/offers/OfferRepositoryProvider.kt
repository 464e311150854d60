package app.offers

import app.factory.Factory
import app.factory.ObjectFactory

/** Hands out the [OfferRepository] of an offer id. */
interface OfferRepositoryProvider : Factory {
    fun create(id: String): OfferRepository

    /** The key must be the offer id. */
    override fun createFrom(key: Any?): ObjectFactory = create(key as String)
}
