package app.customerform

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import app.charging4.Address
import app.charging4.CompanyInfo
import app.charging4.Country
import app.charging4.Salutation
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.ContactInfo
import de.syletec.ladeapp.model.CustomerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J35/J36: the personal-data step of a new contract. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomerFormViewModelTest {
    private val customer = BillingAddressInfo(
        ContactInfo(Salutation.MR, "Max", "Mustermann", null),
        Address("Trankgasse", "7", "Köln", "50667", Country.AT),
        null,
        isReseller = true,
    )

    @Test
    fun customerDataFillsTheFormOnceAndMakesItValid() {
        val form = CustomerFormViewModel(SavedStateHandle())

        form.loadCustomer(customer, CustomerType.PRIVATE)
        form.loadCustomer(
            customer.copy(ContactInfo(Salutation.MRS, "Erika", "Muster", null), companyInfo = CompanyInfo("Muster GmbH", null)),
            CustomerType.COMMERCIAL,
        )

        assertEquals("Max", form.firstName.text)
        assertEquals(Salutation.MR, form.salutation)
        assertEquals("50667", form.zipCode.text)
        assertEquals(Country.AT, form.country)
        assertFalse(form.isCommercialUser)
        assertEquals("", form.companyName.text)
        assertTrue(form.isReseller)
        assertTrue(form.isFormValid())
    }

    @Test
    fun onlyCommercialCustomersNeedStreetHouseNumberCompanyAndVatId() {
        val form = CustomerFormViewModel(SavedStateHandle())
        form.firstName = TextFieldValue("Erika")
        form.lastName = TextFieldValue("Muster")
        form.zipCode = TextFieldValue("50667")
        form.city = TextFieldValue(" ")
        assertFalse(form.isFormValid())

        form.city = TextFieldValue("Köln")
        assertTrue(form.isFormValid())

        form.isCommercialUser = true
        assertFalse(form.isFormValid())
        form.street = TextFieldValue("Trankgasse")
        form.houseNumber = TextFieldValue("7")
        form.companyName = TextFieldValue("Muster GmbH")
        assertFalse(form.isFormValid())
        form.vatId = TextFieldValue("DE123456789")
        assertTrue(form.isFormValid())
    }
}
