/*
 * Builds an invoice address from the form view model and writes it to the local store as the
 * default address. It updates the stored address when the form edits an existing id and adds a new
 * one otherwise.
 */
package addressform.unauth

import app.charging4.Address
import app.invoice3.InvoiceAddress
import app.ui2.toDtoModel
import java.util.UUID

internal class SaveInvoiceAddress (private val viewModel: InvoiceAddressViewModel) {

  suspend operator fun invoke() {
    val invoiceRepo = viewModel.repo
    val addressId = viewModel.addressId
    invoiceRepo.refreshInvoices()
    // A new address gets a random id.
    val uuid = addressId ?: UUID.randomUUID()
    val companyName = with (viewModel.company) {
      val txt = annotatedString.text
      // Blank text, such as three spaces, becomes null rather than an empty name.
      if (txt.isBlank()) null else txt
    }
    val invoiceNumber = with (viewModel.taxId) {
      val txt = annotatedString.text
      if (txt.isBlank()) null else txt
    }
    val newAddress = InvoiceAddress(
      id = uuid,
      firstName = viewModel.firstName.annotatedString.text,
      lastName = viewModel.lastName.annotatedString.text,
      isCompanyUser = viewModel.isCompanyUser,
      companyName = companyName,
      taxId = invoiceNumber,
      email = viewModel.email.annotatedString.text,
      address = with(viewModel) {
        // Throws IllegalStateException when no country is set, before anything is written.
        Address(
          streetName = street.annotatedString.text,
          houseNumber = "",
          city = city.annotatedString.text,
          zipCode = postalCode.annotatedString.text,
          country = checkNotNull(country)
        )
      },
      isDefault = true
    )
    if (addressId != null ) {
      invoiceRepo.localStore.updateInvoice(newAddress.toDtoModel())
    } else {
      invoiceRepo.localStore.addInvoice(newAddress.toDtoModel())
    }
  }
}
