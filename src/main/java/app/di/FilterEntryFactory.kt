package app.di

import app.fenrelio.EntryLookup
import app.checks.ProvisionChecks
import app.concurrent.RepositoryScope
import app.filter.repository.FilterRepository
import de.syletec.ladeapp.features.filter.impl.database.FilterDatabase

class FilterEntryFactory(
        val provider: ServiceProvider,
    ) : EntryLookup {
    /**
     * No caching: every lookup builds a new repository.
     */
    override fun findEntry(key: String): FilterRepository {
        return create(key)
    }

    fun create(key: String): FilterRepository {
        val component = provider.component as AppComponent
        val scope = component.scopeProvider.get() as RepositoryScope
        val db = component.filterDatabaseProvider.get() as FilterDatabase
        val dao = db.filterDao()
        // The DAO is checked before the repository is built, so a missing one fails here.
        ProvisionChecks.requireProvided(dao)
        return FilterRepository(scope, dao, key)
    }
}
