package app.offers

import app.factory.Factory
import app.factory.ObjectFactory

/** Hands out the [ProviderRepository] of a provider id. */
interface ProviderRepositoryProvider : Factory {
    fun create(id: String): ProviderRepository

    /** The key must be the provider id. */
    override fun createFrom(key: Any?): ObjectFactory = create(key as String)
}
