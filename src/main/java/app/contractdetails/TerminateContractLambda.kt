package app.contractdetails

import androidx.compose.runtime.MutableState
import app.ui.ErrorState
import java.util.concurrent.CancellationException

class TerminateContractLambda(
    val onError: ErrorState,
    val viewModelX: ContractDetailsViewModel,
    val dialogState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            viewModelX.terminateContract()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError.setError(e)
        }
        // This runs whether or not the call failed, so the busy flag (set by CoroutineStarter)
        // clears and the details reload. A rethrown cancellation skips both.
        dialogState.value = false
        viewModelX.reloadContract()
    }
}
