/*
 * Writes a database file by hand in an older schema using plain SQLite, stamps it with the old
 * version, and lets Room open it under the current entity classes. Room must therefore run its
 * migrations from that version. Each test reads a row back through the app's own code. It checks
 * both the copied columns and the values given to columns the old schema lacked. The database is
 * closed in finally even when an assertion fails.
 */
package app.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import app.charging4.Salutation
import app.dao2.DaoQuery
import app.invoice.InvoiceAddressEntity
import de.syletec.ladeapp.features.invoiceaddress.impl.database.InvoiceAddressDatabase
import de.syletec.ladeapp.features.user.impl.database.ProfileDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A profile database written by an older app version opens in the current schema and keeps its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseMigrationTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Deletes any earlier file of that name so each run starts from the given SQL alone, creates
     * the parent directory that opening the file needs, runs each statement in order and closes
     * the connection before Room opens the file.
     */
    private fun oldDatabase(name: String, version: Int, vararg sql: String) {
        context.deleteDatabase(name)
        val file = context.getDatabasePath(name).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            sql.forEach(db::execSQL)
            // Sets SQLite's user_version, which Room compares with the database class's current
            // version to choose the migrations to run.
            db.version = version
        }
    }

    @Test
    fun profileOfVersion1IsReadAfterTheStepsTo4() {
        oldDatabase(
            "user_database_u1", 1,
            "CREATE TABLE `profile_entity` (`id` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `primaryProviderId` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE `customer_entity` (`customer_id` TEXT NOT NULL, `profile_owner_id` TEXT NOT NULL, `provider_owner_id` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `version` INTEGER NOT NULL, `changeEmailUrl` TEXT NOT NULL, `orderCardUrl` TEXT NOT NULL, `company_name` TEXT, `company_vatId` TEXT, PRIMARY KEY(`customer_id`))",
            "CREATE TABLE `provider_entity` (`provider_id` TEXT NOT NULL, `bdew_id` TEXT NOT NULL, `operator_bdew_id` TEXT NOT NULL, `name` TEXT NOT NULL, `logo_uri` TEXT NOT NULL, `theme_light_primary` INTEGER NOT NULL, `theme_light_secondary` INTEGER NOT NULL, `theme_dark_primary` INTEGER NOT NULL, `theme_dark_secondary` INTEGER NOT NULL, `contact_email` TEXT NOT NULL, `contact_phone` TEXT NOT NULL, `legal_terms_url` TEXT NOT NULL, `legal_privacy_url` TEXT NOT NULL, `legal_right_of_withdrawal_url` TEXT, PRIMARY KEY(`provider_id`))",
            "INSERT INTO profile_entity VALUES ('p1', 'Max', 'Mustermann', 'max@example.com', 'prov')",
            "INSERT INTO provider_entity VALUES ('prov', '9900001', '9900002', 'Stadtwerke', 'https://logo', 1, 2, 3, 4, 'info@example.com', '0800', 'https://terms', 'https://privacy', NULL)",
            "INSERT INTO customer_entity VALUES ('c1', 'p1', 'prov', 'COMMERCIAL', 'ACTIVE', 3, 'https://mail', 'https://card', 'ACME', 'DE1')",
        )
        // Built without a destructive fallback, so Room cannot recreate the tables empty: a
        // missing migration step makes the first query throw.
        val database = Room.databaseBuilder(context, ProfileDatabase::class.java, "user_database_u1").build()
        try {
            val stored = runBlocking { database.profileDao().findProfile("p1") }!!
            assertEquals(listOf("Max", "Mustermann", "max@example.com"), with(stored.profile) { listOf(firstName, lastName, email) })
            // The version-1 table has no salutation column; the migrated row is expected to carry
            // Salutation.OTHER.
            assertEquals(Salutation.OTHER, stored.profile.salutation)
            val customer = stored.customers.single()
            // The company columns become the customer's company and the provider row is joined by
            // its id; electricityResellEnabled, absent from version 1, must read as false.
            assertEquals(listOf("c1", "ACME", "Stadtwerke", false), listOf(customer.customer.customerId, customer.customer.company?.name, customer.provider.name, customer.provider.electricityResellEnabled))
        } finally {
            database.close()
        }
    }

    @Test
    fun invoiceAddressOfVersion2WithoutAnEmailIsKeptAfterTheStepTo3() {
        oldDatabase(
            "database_invoice_address_u2", 2,
            "CREATE TABLE `invoice_address` (`id` BLOB NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `isCompanyUser` INTEGER NOT NULL, `companyName` TEXT, `taxId` TEXT, `isDefault` INTEGER NOT NULL, `streetName` TEXT NOT NULL, `houseNumber` TEXT NOT NULL, `city` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `country` TEXT NOT NULL, `email` TEXT DEFAULT NULL, PRIMARY KEY(`id`))",
            "INSERT INTO invoice_address VALUES (X'00000000000000010000000000000002', 'Erika', 'Musterfrau', 0, NULL, NULL, 1, 'Hauptstrasse', '1', 'Berlin', '10115', 'DE', NULL)",
        )
        val database = Room.databaseBuilder(context, InvoiceAddressDatabase::class.java, "database_invoice_address_u2").build()
        try {
            @Suppress("UNCHECKED_CAST")
            val rows = runBlocking { performSuspending(database, true, false, DaoQuery(21)) } as List<InvoiceAddressEntity>
            // The version-2 row stores a NULL email; after the step to version 3 it must read as
            // an empty string, with the other columns kept.
            assertEquals(listOf(listOf("Erika", "", "Berlin")), rows.map { listOf(it.firstName, it.email, it.address.city) })
        } finally {
            database.close()
        }
    }
}
