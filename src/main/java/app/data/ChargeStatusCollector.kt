package app.data

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.charging.nav.NavRouteChargingStartUnauth
import timber.log.Timber
import app.data.PaymentViewModel as ChargePaymentViewModel
import app.ui.ToggleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reacts to the payment status: on success navigates to the start of the charging process,
 * on cancel or error launches [PaymentCancelCoroutine] in the scope of [viewModel].
 *
 * @param navigationProvider Navigates to the start of the charging process.
 * @param viewModel The view model in whose scope the cancel handling runs.
 * @param create Switched on when the status is an error.
 * @param id The id of the created charge process.
 * @param zallaRoStatus The payment status; reset to null once handled.
 */
class ChargeStatusCollector(
    val navigationProvider: NavController,
    val viewModel: ChargePaymentViewModel,
    val create: ToggleState,
    val id: State<String?>,
    val zallaRoStatus: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // get the values from the state
        val zallaRoId = id.value
        // A null or unlisted status only reaches the reset at the end.
        val status: String? = zallaRoStatus.value
        when (status) {
            "success" -> {
                Timber.d("payment succeeded, start charge process %s", zallaRoId)
                if (zallaRoId != null) {
                    val destination = NavRouteChargingStartUnauth(zallaRoId)
                    navigationProvider.navigate(
                        destination,
                    )
                } else {
                    // Throwing skips the reset below, so the status stays "success" in the state.
                    throw IllegalStateException("zallaRoId cannot be null start charging was a success")
                }

            }

            "cancel" -> {
                Timber.d("payment cancelled")
                // Runs in the view model scope, so the cancel handling outlives this collector.
                viewModel.viewModelScope.launch(block = PaymentCancelCoroutine(viewModel))
            }

            "error" -> {
                Timber.d("payment failed")
                // The flag is switched on before the cancel handling starts.
                create.setFlag(
                    true
                )
                viewModel.viewModelScope.launch(block = PaymentCancelCoroutine(viewModel))
            }
        }
        // reset the state so it does not react again on these.
        zallaRoStatus.value = null
    }
}
