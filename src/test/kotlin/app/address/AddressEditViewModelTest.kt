/*
 * Exercises the account address form view model on the signed-in test app, checking when Save is
 * allowed and what the repository's user flow holds after a save or delete. Before each test the
 * user signs in and the profile is synced, so stored addresses are present. The form helper starts
 * collectors for the address and the save button state on the app scope. Results arrive
 * asynchronously, so the tests wait with idleUntil. save and delete give null when they succeed
 * and a non-null value when refused, as the assertions use them.
 */
package app.address

import androidx.compose.ui.text.input.TextFieldValue
import app.api.idleUntil
import app.charging4.Address
import app.charging4.CompanyInfo
import app.charging4.Country
import app.charging4.Salutation
import app.di.TestApp
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding, editing and deleting an account address. */
@RunWith(RobolectricTestRunner::class)
class AddressEditViewModelTest {
    @get:Rule
    val app = TestApp()
    private val scope = app.scope

    @Before
    fun signIn() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
    }

    /** The form as the screen opens it, collecting what the screen shows. */
    private fun form(addressId: String?, providerId: String?): AddressEditViewModel {
        val form = app.viewModel<AddressEditViewModel>("addressId" to addressId, "providerId" to providerId)
        // These collectors run on the app scope for the rest of the test, as the screen's would.
        scope.launch { form.address.collect {} }
        scope.launch { form.saveButtonState.collect {} }
        return form
    }

    /**
     * Null while the user flow has no value, else whether any address has this street; comparing
     * with true or false makes null fail both checks.
     */
    private fun listed(street: String) = app.userRepository.userFlow.value.value?.any { it.address.streetName == street }

    @Test
    fun newAddressIsSavedAtTheProviderPassedIn() {
        val form = form(null, "9a7e0000-0000-4000-8000-000000000002")
        form.salutation = Salutation.MRS
        form.firstName = TextFieldValue("Erika")
        form.lastName = TextFieldValue("Muster")
        form.street = TextFieldValue("Neumarkt")
        form.houseNumber = TextFieldValue("1")
        form.postalCode = TextFieldValue("50667")
        // City is the only required field still empty here, so Save stays off until it is set.
        assertFalse(form.canSave.value)
        form.city = TextFieldValue("Köln")
        assertTrue(form.canSave.value)
        // Any required field left blank keeps Save off.
        listOf(form::firstName, form::lastName, form::street, form::houseNumber, form::postalCode, form::city).forEach { field ->
            val kept = field.get()
            field.set(TextFieldValue(" "))
            assertFalse(field.name, form.canSave.value)
            field.set(kept)
        }

        assertNull(runBlocking { form.save() })

        assertTrue(idleUntil { listed("Neumarkt") == true })
        // The saved address must carry the provider id that was passed to the form.
        assertEquals("9a7e0000-0000-4000-8000-000000000002", app.userRepository.userFlow.value.value!!.single { it.address.streetName == "Neumarkt" }.providerId)
    }

    /** A reseller's address needs a company name and a VAT id; the saved address keeps each field, a blank VAT id left out. */
    @Test
    fun resellerNeedsCompanyNameAndVatIdAndTheSavedAddressKeepsEachField() {
        val form = form(null, "9a7e0000-0000-4000-8000-000000000001")
        form.salutation = Salutation.MRS
        form.firstName = TextFieldValue("Erika")
        form.lastName = TextFieldValue("Muster")
        form.street = TextFieldValue("Breite Straße")
        form.houseNumber = TextFieldValue("7")
        form.postalCode = TextFieldValue("50667")
        form.city = TextFieldValue("Köln")
        form.isReseller = true
        form.vatId = TextFieldValue("DE987654321")
        // In reseller mode the company name is still empty here, so Save stays off even with a VAT
        // id.
        assertFalse(form.canSave.value)
        form.companyName = TextFieldValue("Muster Strom")
        assertTrue(form.canSave.value)
        form.vatId = TextFieldValue(" ")
        assertFalse(form.canSave.value)
        // Reseller mode is switched off before saving, after the VAT id was set to a blank.
        form.isReseller = false

        assertNull(runBlocking { form.save() })

        val saved = { app.userRepository.userFlow.value.value?.singleOrNull { it.address.streetName == "Breite Straße" } }
        assertTrue(idleUntil { saved() != null })
        assertEquals(Address("Breite Straße", "7", "Köln", "50667", Country.DE), saved()!!.address)
        // The company name is kept, while the blank VAT id is saved as null.
        assertEquals(CompanyInfo("Muster Strom", null), saved()!!.company)
        assertEquals(Triple(Salutation.MRS, "Erika", "Muster"), saved()!!.run { Triple(salutation, firstName, lastName) })
    }

    @Test
    fun storedAddressFillsTheFormAndIsEditedThenDeleted() {
        val form = form("add70000-0000-4000-8000-000000000003", null)
        // Waits until the stored address has loaded and its street has filled the form.
        assertTrue(idleUntil { form.street.text == "Aachener Straße" && form.address.value != null })
        val stored = form.address.value!!.address

        form.street = TextFieldValue("Venloer Straße")
        assertNull(runBlocking { form.save() })
        assertTrue(idleUntil { listed("Venloer Straße") == true })
        // The edit keeps the address's other fields as they were.
        assertEquals(stored.copy(streetName = "Venloer Straße"), app.userRepository.userFlow.value.value!!.single { it.id == form.addressId }.address)

        assertNull(runBlocking { form.delete() })
        assertTrue(idleUntil { listed("Venloer Straße") == false })
    }

    @Test
    fun addressOfAContractIsKeptAndTheUserIsTold() {
        val form = form("add70000-0000-4000-8000-000000000002", null)
        // Waits until the address has loaded and its company name has filled the field.
        assertTrue(idleUntil { form.address.value != null && form.companyName.text.isNotEmpty() })
        // A business address fills the company fields with its own name and VAT id.
        assertEquals("Mustermann Logistik GmbH" to "DE123456789", form.companyName.text to form.vatId.text)

        // A non-null result means the delete was refused, and the address stays listed.
        assertNotNull(runBlocking { form.delete() })
        assertTrue(listed("Hohenzollernring") == true)
    }
}
