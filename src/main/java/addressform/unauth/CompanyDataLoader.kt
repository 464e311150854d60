/*
 * Copies a stored invoice address, fetched by id, into the view model's form fields, wrapping text
 * values in TextFieldValue and passing the company flag and country through as they are.
 */
package addressform.unauth

import androidx.compose.ui.text.input.TextFieldValue

internal suspend fun InvoiceAddressViewModel.loadData() {
    // checkNotNull throws IllegalStateException when addressId is null, so call this only for an
    // existing address. Inside apply, bare names read the fetched record and this@loadData targets
    // the view model.
    repo.fetchInvoice(checkNotNull(addressId)).apply {
        this@loadData.email = TextFieldValue(email)
        this@loadData.firstName = TextFieldValue(firstName)
        this@loadData.lastName = TextFieldValue(lastName)
        this@loadData.isCompanyUser = isCompanyUser
        // A missing company name or tax id becomes an empty field rather than null.
        this@loadData.company = TextFieldValue(companyName ?: "")
        this@loadData.taxId = TextFieldValue(taxId ?: "")
        this@loadData.street = TextFieldValue(address.streetName)
        this@loadData.postalCode = TextFieldValue(address.zipCode)
        this@loadData.city = TextFieldValue(address.city)
        this@loadData.country = address.country
    }
}
