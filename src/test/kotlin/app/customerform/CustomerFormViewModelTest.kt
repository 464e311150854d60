/*
 * Checks the customer-data step's view model without the app's graph. A fresh
 * CustomerFormViewModel over an empty SavedStateHandle is filled either by loadCustomer or by
 * setting its fields directly, then judged by isFormValid. The third test renders
 * FormComponents.ContactFields in a bare Robolectric activity and binds only the country to the
 * view model. It then drives the picker through frames stepped by the manual-clock rule.
 */
package app.customerform

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import app.charging4.Address
import app.charging4.CompanyInfo
import app.charging4.Country
import app.charging4.Salutation
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.ContactInfo
import app.theme.ThemeUtils
import app.ui.components.FormInput
import app.ui2.FormComponents
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.model.CustomerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The personal-data step of a new contract. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomerFormViewModelTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    /**
     * Private customer data with Country.AT and isReseller set, so each assertion can tell a
     * loaded value apart from what the form starts with; the null slots stay empty.
     */
    private val customer = BillingAddressInfo(
        ContactInfo(Salutation.MR, "Max", "Mustermann", null),
        Address("Trankgasse", "7", "Köln", "50667", Country.AT),
        null,
        isReseller = true,
    )

    @Test
    fun customerDataFillsTheFormOnceAndMakesItValid() {
        val form = CustomerFormViewModel(SavedStateHandle())

        // Only the first load counts: the second call brings another name, salutation, company and
        // the commercial type, yet every assertion below expects the first load's values.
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
        // A city of only a space counts as missing, so the form is invalid although first name,
        // last name and zip code are set.
        form.city = TextFieldValue(" ")
        assertFalse(form.isFormValid())

        form.city = TextFieldValue("Köln")
        // Street and house number are still empty, yet the form is valid: a private customer does
        // not need them.
        assertTrue(form.isFormValid())

        form.isCommercialUser = true
        // Switching to commercial makes the same data invalid until street, house number, company
        // name and VAT ID are all set; the check after the next three lines shows those three
        // alone are not enough.
        assertFalse(form.isFormValid())
        form.street = TextFieldValue("Trankgasse")
        form.houseNumber = TextFieldValue("7")
        form.companyName = TextFieldValue("Muster GmbH")
        assertFalse(form.isFormValid())
        form.vatId = TextFieldValue("DE123456789")
        assertTrue(form.isFormValid())
    }

    /** The address's country field opens the country picker, which sets the country (the country was only shown). */
    @Test
    fun theCountryFieldOpensThePickerThatSetsTheCountry() {
        val form = CustomerFormViewModel(SavedStateHandle())
        // An input that always reads empty and ignores writes, used for the four text fields the
        // test does not look at; only the country input is bound to the view model.
        val text = FormInput({ "" }, { _: String -> })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ThemeUtils.themeContent {
                FormComponents.ContactFields(text, text, text, text, FormInput({ form.country }, { form.country = it }), null, currentComposer, 0)
            }
        }
        // The country field shows the form's starting country as Germany; frames are stepped until
        // that text is composed.
        compose.framesUntil { compose.onAllNodes(hasText("Germany")).fetchSemanticsNodes().isNotEmpty() }
        // Only a press down is sent, with no release, so the picker must open on the press itself.
        compose.onAllNodes(hasText("Germany"))[0].performTouchInput { down(center) }
        compose.framesUntil { compose.onAllNodes(hasText("Austria")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Austria"))[0].performClick()
        // Passes only once the picked entry has reached the view model through the country input's
        // setter.
        compose.framesUntil { form.country == Country.AT }
    }
}
