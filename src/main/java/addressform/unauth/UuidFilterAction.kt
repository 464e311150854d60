/*
 * Kind 0 appends the id to the list view model's hidden ids; any other kind removes one occurrence
 * of it.
 */
package addressform.unauth

import java.util.UUID

internal class UuidFilterAction (
  private val kind: Int,
  private val viewModel: InvoiceAddressListViewModel
) : (UUID) -> Unit {
  
  override fun invoke(UUID: UUID) {
    when(kind) {
      0 -> viewModel.addresses.value = viewModel.addresses.value + UUID
      else -> viewModel.addresses.value = viewModel.addresses.value - UUID
    }
  }
}
