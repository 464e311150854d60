/*
 * Concrete Room database behind FilterDatabase with one DAO, built lazily from FilterDaoFactory
 * the first time filterDao is called. The invalidation tracker observes only the filter table and
 * starts once onConnectionOpened runs. Schema creation and opening go through the shared
 * DatabaseSchemaDelegate. Unlike the favorites database, this database registers FilterDaoAdapter
 * as a required type converter for the DAO.
 */
package de.syletec.ladeapp.features.filter.impl.database

import androidx.room.RoomOpenDelegate
import app.persistence.FilterDaoFactory
import app.filter.FilterDaoAdapter
import app.filterdao.FilterDao
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.ui3.ListFactory
import app.database.schema.DatabaseSchemaDelegate
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection

public class FilterDatabase_Impl : FilterDatabase() {
    /**
     * The factory argument is passed as given; filterDao casts the result, so this factory must
     * yield a FilterDao.
     */
    private val _routeHolder: Lazy<Any?> = lazy(FilterDaoFactory(this, 13))

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate = DatabaseSchemaDelegate(this)
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        // No shadow tables or views, so only changes to the filter table are reported.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "filter")
    }

    protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Room checks at build time that an instance of every listed converter class has been
        // supplied; here FilterDaoAdapter is the only one.
        _typeConvertersMap[FilterDao::class] = ListFactory.singletonList(FilterDaoAdapter::class)
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // Empty: Room receives no automatic migration steps from this class.
        val _enabledAutoStepsList = mutableListOf<Migration>()
        return _enabledAutoStepsList
    }

    /**
     * The cast throws if the provider returns something other than a FilterDao.
     */
    public override fun filterDao(): FilterDao = _routeHolder.value as FilterDao

    /** Called by DatabaseSchemaDelegate.onOpen: starts the invalidation tracker on the opened connection. */
    fun onConnectionOpened(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun clearAllTables() {
        // Clears only the filter table, the same single table the tracker observes.
        super.performClear(false, "filter")
    }
}
