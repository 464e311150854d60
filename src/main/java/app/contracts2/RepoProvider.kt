package app.contracts2

import app.cache.KeyedCache
import app.di.RemoteFactory
import app.repos.Repo
import app.repos.RepoLookup

class RepoProvider(factory: RemoteFactory) :
    RepoLookup {

    // one repo per id, created on demand by the factory
    private val cache = KeyedCache(
        factory
    )

    /**
     * The non-null cast throws if the cached value is null or not a Repo.
     */
    override fun findRepo(
        id: String
    ): Repo? =
        cache.get(
            id
        ) as Repo
}
