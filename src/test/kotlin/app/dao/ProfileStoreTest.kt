/*
 * Saves a Profile through the DAO of an in-memory ProfileDatabase, reads it back through
 * UserMapper.fromEntity and compares the result with what was saved. It then saves the profile
 * again with fewer customers. The database is built per test instance and closed after each test.
 */
package app.dao

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.charging4.BrandingColors
import app.charging4.Customer
import app.charging4.Profile
import app.charging4.Provider
import app.charging4.ProviderTheme
import app.charging4.Salutation
import app.charging4.UpcomingLegalDocument
import app.mapper.UserMapper
import de.syletec.ladeapp.features.user.impl.database.ProfileDatabase
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile synced from the API is kept in the user's database as the API last gave it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileStoreTest {
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(),
        ProfileDatabase::class.java,
    ).build()
    private val dao = database.profileDao()

    @After
    fun close() = database.close()

    @Test
    fun storedProfileReadsBackAsSavedAndASyncWithoutACustomerDropsIt() = runBlocking {
        // Starts from the LAZY_ONE provider sample, changes its colors and adds an upcoming terms
        // document, so fields beyond the sample's own values must survive the round trip.
        val provider = Provider.LAZY_ONE.value.run {
            copy(
                colors = ProviderTheme(BrandingColors(1, 2), BrandingColors(3, 4)),
                legalDocuments = legalDocuments.copy(
                    upcomingTermsOfService = UpcomingLegalDocument("https://terms-2026", LocalDate.of(2026, 3, 1), true, LocalDate.of(2026, 2, 1)),
                ),
            )
        }
        val commercial = Customer.COMMERCIAL_SAMPLE.copy(provider = provider)
        val private = Customer.PRIVATE_SAMPLE
        val profile = Profile("p1", "Erika", "Mustermann", Salutation.MRS, "erika@example.com", listOf(commercial, private), "provider1")

        dao.saveProfile(profile)
        val stored = UserMapper.fromEntity(dao.findProfile("p1")!!)
        // Customers are compared separately and sorted by id, because the order they are read back
        // in is not asserted.
        assertEquals(profile.copy(customers = emptyList()), stored.copy(customers = emptyList()))
        assertEquals(profile.customers.sortedBy { it.id }, stored.customers.sortedBy { it.id })

        // Waits at least two milliseconds so the clock has moved on before the second save.
        Thread.sleep(2)
        // Saving the profile again with only the private customer must drop the commercial one,
        // and with it its provider from the profile's observed providers.
        dao.saveProfile(profile.copy(customers = listOf(private)))
        assertEquals(listOf(private), UserMapper.fromEntity(dao.findProfile("p1")!!).customers)
        assertEquals(listOf("provider2"), dao.observeProviders("p1").first().map { it.providerId })
    }
}
