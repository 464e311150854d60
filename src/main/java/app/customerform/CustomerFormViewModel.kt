/*
 * Keeps a customer billing form's fields in the SavedStateHandle through property delegates, and
 * pairs them with Compose derived states that recompute when the fields they read change. Data
 * comes in through loadCustomer, or through applyCustomerData and populateAddress called directly.
 * The saved initialized flag limits the contact and company fill to one run, but populateAddress
 * overwrites the address on every call. formValidity combines the fields into one submit check,
 * apart from the per-field states.
 */
package app.customerform

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.charging4.Address
import app.charging4.CompanyInfo
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.ContactInfo
import app.state.savedNullableState
import app.ui2.SavedStateDelegates.savedBoolean
import app.ui2.SavedStateDelegates.savedTextField
import app.ui2.SavedStateDelegates.savedValue
import app.charging4.Country
import de.syletec.ladeapp.model.CustomerType
import app.charging4.Salutation
import app.ui.components.EmptyValueState
import app.ui.components.ValidationState
import app.ui.components.validateLength
import app.ui.components.validateNotBlank

class CustomerFormViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Kept in savedStateHandle with the form fields, so restored fields are not filled again.
     */
    var initialized: Boolean by savedBoolean(savedStateHandle, false)

    /**
     * Starts null, so salutationFlow reports EmptyValueState until a salutation is picked or
     * copied from ContactInfo.
     */
    var salutation: Salutation? by savedNullableState<Salutation>(savedStateHandle) { null }
    // The *Flow states are the form's validation results (ContentSlot), as the compiled getters
    // (app.binding LazyValueGetter/SecondaryValueGetter, app.compose2.DerivedStateProvider) read
    // them. Eight checks exist (DerivedStateProvider modes 12-16, 24-26) for these eight names, so
    // four names do not say their field: companyNameFlow checks the house number, vatIdFlow the
    // postal code, houseNumberFlow the city, commercialFlow the company name of a business.
    @JvmField
    val salutationFlow = derivedStateOf {
        if (salutation != null) ValidationState.Valid else EmptyValueState
    }

    var firstName: TextFieldValue by savedTextField(savedStateHandle)
    @JvmField
    val firstNameFlow = derivedStateOf {
        validateNotBlank(firstName)
    }

    var lastName: TextFieldValue by savedTextField(savedStateHandle)
    @JvmField
    val lastNameFlow = derivedStateOf {
        // validateLength gets the bounds 2 and 50 here, but formValidity only requires lastName to
        // be non-blank.
        lastName.validateLength(2, 50)
    }


    var isCommercialUser: Boolean by savedBoolean(savedStateHandle, false)
    @JvmField
    val commercialFlow = derivedStateOf {
        // A private customer's company name is never checked here. Reading companyName, which is
        // declared further down, works because derivedStateOf evaluates only when its value is
        // read.
        if (isCommercialUser) validateNotBlank(companyName) else ValidationState.Valid
    }

    var companyName: TextFieldValue by savedTextField(savedStateHandle)
    @JvmField
    val companyNameFlow = derivedStateOf {
        validateNotBlank(houseNumber)
    }


    var vatId: TextFieldValue by savedTextField(savedStateHandle)
    @JvmField
    val vatIdFlow = derivedStateOf {
        zipCode.validateLength(2, Int.MAX_VALUE)
    }


    var houseNumber: TextFieldValue by savedTextField(savedStateHandle)
    @JvmField
    val houseNumberFlow = derivedStateOf {
        city.validateLength(2, Int.MAX_VALUE)
    }


    var street: TextFieldValue by savedTextField(savedStateHandle)
    /**
     * These states have no validation. They republish the field so that readers see each change.
     */
    val streetFlow = derivedStateOf {
        street
    }


    val formValidity: State<Boolean> = derivedStateOf {
        // Private customers need only first name, last name, city and zip code. A commercial user
        // also needs house number, street, company name and VAT ID. For example, a blank street
        // gives true while isCommercialUser is false and false once it is true.
        firstName.text.isNotBlank() && lastName.text.isNotBlank() && city.text.isNotBlank() && zipCode.text.isNotBlank() && (houseNumber.text.isNotBlank() || !isCommercialUser) && (street.text.isNotBlank() || !isCommercialUser) && (companyName.text.isNotBlank() || !isCommercialUser) && (vatId.text.isNotBlank() || !isCommercialUser)
    }

    fun isFormValid(): Boolean = formValidity.value


    var zipCode: TextFieldValue by savedTextField(savedStateHandle)
    val zipCodeFlow = derivedStateOf {
        zipCode
    }


    var city: TextFieldValue by savedTextField(savedStateHandle)
    val cityFlow = derivedStateOf {
        city
    }


    var country: Country by savedValue(savedStateHandle, Country.DE)
    val countryFlow = derivedStateOf {
        country
    }

    var isReseller: Boolean by savedBoolean(savedStateHandle, false)
    val resellerFlow = derivedStateOf {
        isReseller
    }

    val extraFlowA = derivedStateOf {
        isReseller
    }

    val extraFlowB = derivedStateOf {
        isReseller
    }


    // Applied only once; later calls are ignored
    fun applyCustomerData(
        contact: ContactInfo?,
        companyInfo: CompanyInfo?,
        customerType: CustomerType?
    ) {
        if (this.initialized) return
        // Set first, so a null customerType makes a private customer.
        this.isCommercialUser = customerType == CustomerType.COMMERCIAL
        // A null companyInfo or name keeps the companyName already held, and a null contact keeps
        // the current names and salutation.
        if (companyInfo?.name != null) {
            this.companyName = (TextFieldValue(companyInfo.name))
        }
        if (contact != null) {
            this.firstName = (TextFieldValue(contact.firstName))
            this.lastName = (TextFieldValue(contact.lastName))
            this.salutation = (contact.salutation)
        }
        initialized = true
    }

    fun populateAddress(address: Address) {
        this.street = (TextFieldValue(address.streetName))
        this.houseNumber = (TextFieldValue(address.houseNumber))
        this.zipCode = (TextFieldValue(address.zipCode))
        this.city = (TextFieldValue(address.city))
        this.country = (address.country)
    }

    fun loadCustomer(data: BillingAddressInfo, customerType: CustomerType) {
        if (initialized) return
        // This call already sets initialized to true, so the address and reseller steps below run
        // only because they ignore the flag.
        this.applyCustomerData(data.contactInfo, data.companyInfo, customerType)
        this.populateAddress(data.address)
        this.isReseller = data.isReseller
        this.initialized = true
    }
}
