/*
 * Concrete Room database behind FavoritesDatabase: it builds the two DAOs lazily through
 * FavoritesProvider, tracks changes to the favorite and last_viewed tables, and hands schema
 * creation and opening to DatabaseSchemaDelegate. Room calls the protected factory methods while
 * it builds the database. The invalidation tracker starts only once onConnectionOpened runs on an
 * open connection. No type converters, auto-migration specs or auto-migration steps are declared.
 */
package de.syletec.ladeapp.features.favorites.impl.database

import androidx.room.RoomOpenDelegate
import app.ui.dispatch.FavoritesDao
import app.ui.dispatch.FavoritesDaoRecord
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.database.schema.DatabaseSchemaDelegate
import favorites.factory.FavoritesProvider
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection

public class FavoritesDatabase_Impl : FavoritesDatabase() {
    /**
     * favoriteDao casts this value, so the provider built with argument 0 must yield a
     * FavoritesDao; it is created on first access and reused afterwards.
     */
    private val _favoritesDao: Lazy<Any?> = lazy(FavoritesProvider(this, 0))

    /**
     * lastViewedDao casts this value, so the provider built with argument 1 must yield a
     * FavoritesDaoRecord.
     */
    private val _favoritesDaoRecord: Lazy<Any?> = lazy(FavoritesProvider(this, 1))

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate = DatabaseSchemaDelegate(this)
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        // Both maps stay empty because there are no shadow tables or views; the tracker observes
        // only the two named tables.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite", "last_viewed")
    }

    protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Both DAO classes map to empty lists, so Room needs no provided converter instance for
        // either.
        _typeConvertersMap[FavoritesDao::class] = emptyList()
        _typeConvertersMap[FavoritesDaoRecord::class] = emptyList()
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _enabledAutoStepsList = mutableListOf<Migration>()
        return _enabledAutoStepsList
    }

    /**
     * Each call returns the single lazily built instance; a value of another type makes the cast
     * throw ClassCastException.
     */
    public override fun favoriteDao(): FavoritesDao = _favoritesDao.value as FavoritesDao

    public override fun lastViewedDao(): FavoritesDaoRecord = _favoritesDaoRecord.value as FavoritesDaoRecord

    /** Called by DatabaseSchemaDelegate.onOpen: starts the invalidation tracker on the opened connection. */
    fun onConnectionOpened(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun clearAllTables() {
        // The table list matches the tracker's list, so clearing covers every table this database
        // observes.
        super.performClear(false, "favorite", "last_viewed")
    }
}
