/*
 * Hands out a FilterRepositoryImpl for each filter id from a RepositoryCache that builds entries
 * with the injected factory and releases them through destroy.
 */
package app.filter.repository

import app.fenrelio.EntryLookup
import app.di.FilterEntryFactory
import pricing.RepositoryCache

/**
 * Creates Filter Repositories
 */
class FilterRepositoryFactoryImpl(private val factory: FilterEntryFactory) : EntryLookup {

    private val repositoryCache = RepositoryCache<String, FilterRepository>({ factory.create(it) }, { (it as FilterRepositoryImpl).destroy() })

    override fun findEntry(filterId: String): FilterRepositoryImpl {
        return repositoryCache.get(filterId) as FilterRepositoryImpl?
            ?: throw IllegalStateException("could not create repo")
    }

}
