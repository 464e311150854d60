package app.address

import androidx.compose.ui.text.input.TextFieldValue
import app.charging4.UserAddress

/**
 * Copies a loaded UserAddress into the owner's editable form fields.
 */
class StateSyncer(val owner: AddressEditViewModel) : suspend (UserAddress) -> Unit {
    override suspend fun invoke(value: UserAddress) {
        val firstName = value.firstName
        val address = value.address
        owner.firstNameState = TextFieldValue(firstName)
        val lastName = value.lastName
        owner.lastNameState = TextFieldValue(lastName)
        val company = value.company
        // A null company, name or VAT id keeps the previous field value instead of clearing it.
        company?.name?.let {
            owner.companyNameState = TextFieldValue(it)
        }
        company?.vatId?.let {
            owner.vatIdState = TextFieldValue(it)
        }
        owner.streetState = TextFieldValue(address.streetName)
        owner.postalCodeState = TextFieldValue(address.zipCode)
        owner.cityState = TextFieldValue(address.city)
        owner.countryState = address.country
        owner.salutationState = value.salutation
        owner.houseNumberState = TextFieldValue(address.houseNumber)
        owner.providerIdState = value.providerId
        // A null reseller flag likewise keeps the current isResellerState.
        value.electricityReseller?.let {
            owner.isResellerState = it
        }
    }
}
