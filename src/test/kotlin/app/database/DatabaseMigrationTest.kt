package app.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.charging4.Salutation
import de.syletec.ladeapp.features.user.impl.database.ProfileDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A profile database written by an older app version opens in the current schema and keeps its rows (J63). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseMigrationTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun oldDatabase(name: String, version: Int, vararg sql: String) {
        context.deleteDatabase(name)
        val file = context.getDatabasePath(name).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            sql.forEach(db::execSQL)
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
        val database = Room.databaseBuilder(context, ProfileDatabase::class.java, "user_database_u1").build()
        try {
            val stored = runBlocking { database.profileDao().findProfile("p1") }!!
            assertEquals(listOf("Max", "Mustermann", "max@example.com"), with(stored.profile) { listOf(firstName, lastName, email) })
            assertEquals(Salutation.OTHER, stored.profile.salutation)
            val customer = stored.customers.single()
            assertEquals(listOf("c1", "ACME", "Stadtwerke", false), listOf(customer.customer.customerId, customer.customer.company?.name, customer.provider.name, customer.provider.electricityResellEnabled))
        } finally {
            database.close()
        }
    }
}
