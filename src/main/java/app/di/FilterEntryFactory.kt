/*
 * Builds filter repositories on demand: each call takes a coroutine scope and the filter database
 * from the provider's component and returns a new repository over the database's DAO for the given
 * key.
 */
package app.di

import app.fenrelio.EntryLookup
import app.filter.repository.FilterRepositoryImpl
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import de.syletec.ladeapp.features.filter.impl.database.FilterDatabase

class FilterEntryFactory(
        val provider: ServiceProvider,
    ) : EntryLookup {
    override fun findEntry(key: String): FilterRepositoryImpl {
        return create(key)
    }

    fun create(key: String): FilterRepositoryImpl {
        // Requires provider.component to be AppComponent3; any other component fails this cast.
        val component = provider.component as AppComponent3
        val scope = component.scopeProvider.get() as CoroutineScope
        val db = component.filterDatabaseProvider.get() as FilterDatabase
        val dao = db.filterDao()
        Preconditions.checkNotNullFromProvides(dao)
        return FilterRepositoryImpl(scope, dao, key)
    }
}
