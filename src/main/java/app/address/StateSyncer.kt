/*
 * Copies a loaded UserAddress into the view model's editable fields, wrapping text in
 * TextFieldValue. Company name and VAT id are written only when present, so a null company or
 * field keeps the current values.
 */
package app.address

import androidx.compose.ui.text.input.TextFieldValue
import app.charging4.UserAddress

class StateSyncer(val owner: AddressEditViewModel) : suspend (UserAddress) -> Unit {
    override suspend fun invoke(value: UserAddress) {
        val firstName = value.firstName
        val address = value.address
        // A TextFieldValue built from text alone has its selection at offset 0, so any earlier
        // cursor position is lost.
        owner.firstName = TextFieldValue(firstName)
        val lastName = value.lastName
        owner.lastName = TextFieldValue(lastName)
        val company = value.company
        company?.name?.let {
            owner.companyName = TextFieldValue(it)
        }
        company?.vatId?.let {
            owner.vatId = TextFieldValue(it)
        }
        owner.street = TextFieldValue(address.streetName)
        owner.postalCode = TextFieldValue(address.zipCode)
        owner.city = TextFieldValue(address.city)
        owner.country = address.country
        owner.salutation = value.salutation
        owner.houseNumber = TextFieldValue(address.houseNumber)
        owner.providerId = value.providerId
        // A null reseller flag likewise keeps the current isReseller.
        value.electricityReseller?.let {
            owner.isReseller = it
        }
    }
}
