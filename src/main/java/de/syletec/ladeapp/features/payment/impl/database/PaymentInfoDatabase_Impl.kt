/*
 * Implements the payment-info Room database: it hands out one lazily built DAO, declares no
 * auto-migrations and no required migration specs, tracks the single table payment_info, and
 * delegates schema creation and opening to DatabaseSchemaDelegate. Once a connection is open,
 * onConnectionOpened starts the invalidation tracker from createInvalidationTracker, and
 * clearAllTables wipes that same table.
 */
package de.syletec.ladeapp.features.payment.impl.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.payment.store.PaymentInfoDao
import app.payment.store.PaymentInfoDao_Impl
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PaymentInfoDatabase_Impl : PaymentInfoDatabase() {
  /**
   * Built on the first paymentInfoDao() call and reused after that; Kotlin's default lazy is
   * synchronized, so concurrent first calls still share one DAO.
   */
  private val paymentInfoDaoLazy: Lazy<PaymentInfoDao> = lazy {
    PaymentInfoDao_Impl(this)
  }


  /**
   * Returns an empty list because no auto-migrations exist, so the specs map is ignored.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val autoMigrations = mutableListOf<Migration>()
    return autoMigrations
  }

  /**
   * The empty maps register no table aliases or views, so only changes to payment_info notify
   * observers.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "payment_info")

  override fun createOpenDelegate(): RoomOpenDelegate =
      app.database.schema.DatabaseSchemaDelegate(this)

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Lists PaymentInfoDao with an empty converter list, so none has to be supplied for it.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(PaymentInfoDao::class, listOf())
    return _typeConvertersMap
  }

  public override fun paymentInfoDao(): PaymentInfoDao = paymentInfoDaoLazy.value

    /** Called by DatabaseSchemaDelegate.onOpen: starts the invalidation tracker on the opened connection. */
    fun onConnectionOpened(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    /**
     * The false argument tells performClear that the table has no foreign keys to handle.
     */
    override fun clearAllTables() {
        super.performClear(false, "payment_info")
    }
}
