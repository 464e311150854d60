/*
 * Sets one address as the default, then pops the back stack.
 */
package addressform.unauth

import androidx.navigation.NavController
import java.util.UUID
import java.util.concurrent.CancellationException

private class InvoiceAddressSaveJob (
  private val viewModel: InvoiceAddressListViewModel,
  private val addressId: UUID,
  private val onComplete: NavController
) {
  
  suspend operator fun invoke() {
    try {
      viewModel.saveAddress(addressId)
    } catch (e: CancellationException) {
      // Rethrown so a cancelled job never pops; any other failure is swallowed and the pop still
      // runs.
      throw e
    } catch (e: Throwable) {}
    onComplete.popBackStack()
  }
}
