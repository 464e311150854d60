/*
 * Deletes every hidden address id from the repository, then clears the hidden list.
 */
package addressform.unauth

internal class LoadAddressesLambda (private val viewModel: InvoiceAddressListViewModel) {
  
  suspend operator fun invoke() {
    with (viewModel) {
      for (uuid in addresses.value) {
        repo.deleteInvoice(uuid)
      }
      addresses.value = emptyList()
    }
  }
}
