/*
 * Deletes the stored invoice address by id; a null id does nothing.
 */
package addressform.unauth

internal suspend fun InvoiceAddressViewModel.deleteAddress() {
    addressId?.let { repo.deleteInvoice(it) }
}
