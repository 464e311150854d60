/*
 * Tests the guest invoice address view models against a real InvoiceRepository on an in-memory
 * Room database, without the app component. Each test gets its own database and IO scope. close
 * cancels the scope's job and waits for it before closing the database, so no coroutine uses the
 * database afterwards. Addresses are entered through a new form view model and SaveInvoiceAddress.
 * The list view model's state is read only through the helper that starts a collector and waits
 * with idleUntil.
 */
package addressform.unauth

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.idleUntil
import app.charging4.Country
import app.invoice2.InvoiceRepository
import app.invoice3.InvoiceAddress
import de.syletec.ladeapp.features.invoiceaddress.impl.database.InvoiceAddressDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A guest's invoice addresses, kept on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvoiceAddressViewModelTest {
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), InvoiceAddressDatabase::class.java).build()
    /**
     * With a SupervisorJob, one failing child coroutine does not cancel the others in the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val repository = InvoiceRepository(scope, database.invoiceAddressDao())
    /**
     * The list view model is built for a non-company user through its SavedStateHandle.
     */
    private val list = InvoiceAddressListViewModel(SavedStateHandle(mapOf("isCompanyUser" to false)), repository)

    @After
    fun close() {
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        database.close()
    }

    /**
     * Without an id the form is for a new address; with a stored id it is filled from that
     * address.
     */
    private fun form(id: String? = null) = InvoiceAddressViewModel(SavedStateHandle(mapOf("addressIdRaw" to id)), repository)

    private fun save(firstName: String, company: String = "") = form().apply {
        this.firstName = TextFieldValue(firstName)
        lastName = TextFieldValue("Gast")
        email = TextFieldValue("erika.gast@example.com")
        this.company = TextFieldValue(company)
        street = TextFieldValue("Domkloster 4")
        postalCode = TextFieldValue("50667")
        city = TextFieldValue("Köln")
        country = Country.DE
        // The save runs blocking, so each address is stored before the next save begins.
        runBlocking { SaveInvoiceAddress(this@apply)() }
    }

    private fun listed(done: (List<InvoiceAddress>) -> Boolean): List<InvoiceAddress> {
        // Each call starts another collector; cancelling the scope in close ends them all.
        scope.launch { list.uiState.collect {} }
        // idleUntil's result is asserted, so a condition that never comes true fails the test.
        assertTrue(idleUntil { done(list.uiState.value) })
        return list.uiState.value
    }

    @Test
    fun enteredAddressIsListedAsDefaultAndOpensAgainForEditing() {
        // A company made only of blanks must be stored as no company name.
        save("Erika", company = "  ")

        val stored = listed { it.size == 1 }.single()
        assertEquals("Erika", stored.firstName)
        assertEquals("Köln", stored.address.city)
        assertTrue(stored.isDefault)
        assertNull(stored.companyName)
        val edit = form(stored.id.toString())
        // The edit form fills in asynchronously, so the test waits for both the first name and the
        // country.
        assertTrue(idleUntil { edit.firstName.text == "Erika" && edit.country == Country.DE })
    }

    @Test
    fun onlyTheLastChosenAddressIsDefaultAndARemovedOneGoesOnLeaving() {
        save("Erika")
        save("Hans")
        val erika = listed { it.size == 2 }.single { it.firstName == "Erika" }.id
        // After two saves, only the later one is default.
        assertEquals(listOf("Hans"), list.uiState.value.filter { it.isDefault }.map { it.firstName })

        runBlocking { list.selectAddress(erika) }
        listed { it.singleOrNull { address -> address.isDefault }?.id == erika }

        // The deleted address leaves the list state at once, but the stored record is expected to
        // go only after uiStateStop; the test waits until fetching it fails.
        list.onDelete(erika)
        listed { it.map { address -> address.firstName } == listOf("Hans") }
        list.uiStateStop()
        assertTrue(idleUntil { runBlocking { runCatching { repository.fetchInvoice(erika) }.isFailure } })
    }

    @Test
    fun formAsksForAFirstNameAWholeEmailAddressAndACompanyNameOnlyFromCompanies() {
        val form = form()
        assertFalse(form.isFirstNameValid)
        form.firstName = TextFieldValue("Erika")
        assertTrue(form.isFirstNameValid)
        // An address that ends at the at sign counts as invalid; a full address with a domain is
        // valid.
        form.email = TextFieldValue("erika.gast@")
        assertFalse(form.isEmailValid)
        form.email = TextFieldValue("erika.gast@example.com")
        assertTrue(form.isEmailValid)

        // For a user who is not a company the empty company field is valid; once isCompanyUser is
        // set, a name is needed.
        assertTrue(form.isCompanyValid)
        form.isCompanyUser = true
        assertFalse(form.isCompanyValid)
        form.company = TextFieldValue("Gast GmbH")
        assertTrue(form.isCompanyValid)
    }
}
