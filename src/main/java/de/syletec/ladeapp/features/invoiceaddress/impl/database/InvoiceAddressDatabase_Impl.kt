/*
 * Concrete Room database for invoice addresses. It supplies Room with two auto migrations, a
 * DatabaseSchemaDelegate for opening, and an invalidation tracker limited to the invoice_address
 * table. It creates its ServiceWiring accessor lazily. The delegate calls back into
 * onConnectionOpened to start tracking on each opened connection.
 */
package de.syletec.ladeapp.features.invoiceaddress.impl.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.bootstrap.ServiceWiring
import app.database.migrations.SchemaMigration
import app.database.schema.DatabaseSchemaDelegate
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
internal class InvoiceAddressDatabase_Impl : InvoiceAddressDatabase() {
    /**
     * lazy creates one ServiceWiring per database instance on the first call, and every later call
     * returns that same instance.
     */
    private val invoiceAddressDaoLazy: Lazy<ServiceWiring> = lazy { ServiceWiring(this) }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val list = ArrayList<Migration>()
        list.add(SchemaMigration(1, 2, 3))
        list.add(SchemaMigration(2, 3, 4))
        return list
    }

    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseSchemaDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        // Both maps are empty, so no shadow tables or views are tracked, only invoice_address.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "invoice_address")
    }

    override fun invoiceAddressDao(): ServiceWiring = this.invoiceAddressDaoLazy.value

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // ServiceWiring is registered with no required type converters.
        map[ServiceWiring::class] = emptyList()
        return map
    }

    /**
     * Returns an empty set, because neither auto migration needs a spec class.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    /** Called by DatabaseSchemaDelegate.onOpen: starts the invalidation tracker on the opened connection. */
    fun onConnectionOpened(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun clearAllTables() {
        // Only the invoice_address table is cleared.
        super.performClear(false, "invoice_address")
    }
}
