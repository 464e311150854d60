/*
 * Cancels the contract with notice through the view model and sends any failure to the error
 * state. It then closes the dialog and reloads the contract details.
 */
package app.contractdetails

import androidx.compose.runtime.MutableState
import app.charging4.CancellationType
import app.ui.ErrorState
import java.util.concurrent.CancellationException

class CancelContractWithNoticeLambda(
    val onError: ErrorState,
    val viewModelX: ContractDetailsViewModel,
    val dialogState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            viewModelX.cancelContract(CancellationType.NOTICE_PERIOD)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError.setError(e)
        }
        // Reached after success or after a reported failure.
        dialogState.value = false
        viewModelX.reloadContract()
    }
}
