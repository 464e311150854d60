package addressform.unauth

/**
 * Deletes the invoice address identified by the view model's addressId.
 */
suspend fun InvoiceAddressViewModel.deleteAddress() {
    repo.deleteInvoice(addressId)
}
