/*
 * Room's concrete form of ProfileDatabase. It hands out the single CustomerAggregateDao built over
 * this database, supplies the schema migrations, and sets up the invalidation tracker over the
 * four profile tables. It also provides the open delegate, which calls back into
 * onConnectionOpened once a connection is open so that change tracking starts on it.
 * clearAllTables empties the same four tables the tracker watches.
 */
package de.syletec.ladeapp.features.user.impl.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.dao.CustomerAggregateDao
import app.database.migrations.SchemaMigration
import app.database.schema.DatabaseSchemaDelegate
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ProfileDatabase_Impl : ProfileDatabase() {
  /**
   * The DAO is built on first access and the same instance is returned by every later
   * profileDao() call.
   */
  private val profileDaoLazy: Lazy<ProfileDao> = lazy {
    CustomerAggregateDao(this)
  }

  /**
   * The schema steps 1 to 2 (electricity_resell_enabled), 2 to 3 (updated_at, upcoming terms,
   * document_acceptance_entity) and 3 to 4 (salutation, phone_number, customer_entity rebuilt).
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val autoMigrations = mutableListOf<Migration>()
    autoMigrations.add(SchemaMigration(1, 2, 0))
    autoMigrations.add(SchemaMigration(2, 3, 1))
    autoMigrations.add(SchemaMigration())
    return autoMigrations
  }

  /**
   * The two empty maps mean no shadow tables and no views. The four names are the tables whose
   * writes make observing queries, such as observeProfile, run again.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "profile_entity", "customer_entity", "provider_entity",
      "document_acceptance_entity")

  override fun createOpenDelegate(): RoomOpenDelegate = DatabaseSchemaDelegate(this)

  /**
   * No AutoMigrationSpec class is required, so the spec map handed to createAutoMigrations is
   * empty and none of its migrations takes a spec.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * ProfileDao is registered with an empty list, so no type converter is required for it.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(ProfileDao::class, listOf())
    return _typeConvertersMap
  }

  public override fun profileDao(): ProfileDao = profileDaoLazy.value

    /** Called by DatabaseSchemaDelegate.onOpen: starts the invalidation tracker on the opened connection. */
    fun onConnectionOpened(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    /**
     * The true argument tells Room the schema has foreign keys to account for while clearing. The
     * table list is the same as the invalidation tracker's.
     */
    override fun clearAllTables() {
        super.performClear(true, "profile_entity", "customer_entity", "provider_entity", "document_acceptance_entity")
    }
}
