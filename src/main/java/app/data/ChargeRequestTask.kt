package app.data

import androidx.compose.runtime.MutableState
import app.browser.CustomTabLauncher
import app.charging.nav.PaymentMethodResult
import app.ui.ErrorState
import app.data.PaymentViewModel as ChargePaymentViewModel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Handles the start charge request and opens the redirect url of the started charge process.
 *
 * @param loadingState The state that is responsible for determining the loading state of the UI.
 * @param errorHandler The state that is responsible for showing any errors to the user.
 * @param viewModel The view model that starts the charge process.
 * @param paymentMethod The [PaymentMethodResult] that is selected.
 * @param applePay Passed on to the start of the charge process.
 * @param zallaRoId Passed on to the start of the charge process.
 * @param parkingFeeOption Passed on to the start of the charge process.
 * @param activeCallStateLiveData The [CustomTabLauncher] that opens the redirect url.
 */
class ChargeRequestTask(
    val loadingState: MutableState<Boolean>,
    val errorHandler: ErrorState,
    val viewModel: ChargePaymentViewModel,
    val paymentMethod: PaymentMethodResult,
    val applePay: Boolean,
    val zallaRoId: String?,
    val parkingFeeOption: String,
    val activeCallStateLiveData: CustomTabLauncher,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading stays on for the whole request and is switched off only after the url is
        // handled.
        loadingState.value = true
        val startZallaRo =
            try {
                viewModel.startZallaRo(
                    paymentMethod,
                    applePay,
                    zallaRoId,
                    parkingFeeOption
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it stops the coroutine instead of being shown as an
                // error.
                throw e
            } catch (throwable: Throwable) {
                // Any other failure becomes a user-visible error. The null result skips opening a
                // url.
                errorHandler.setError(throwable)
                null
            }
        // The redirect url is opened only for a started charge process.
        startZallaRo?.let { zallaRo ->
            activeCallStateLiveData.openUrl(
                url = zallaRo.redirectUrl,
            )
        }
        loadingState.value = false
    }
}
