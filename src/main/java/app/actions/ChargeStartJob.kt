/*
 * Calls the view model's startCharging and hands any failure except cancellation to the error
 * holder, then clears the loading flag; it never sets the flag itself.
 */
package app.actions

import androidx.compose.runtime.MutableState
import app.ui.ErrorState as ApiHandler
import java.util.concurrent.CancellationException

class ChargeStartJob(
  private val onError: ApiHandler,
  private val viewModel: ZallaRoViewModel,
  private val loading: MutableState<Boolean>,
) {
  suspend operator fun invoke() {
    try {
      viewModel.startCharging()
    } catch (e: CancellationException) {
      // Rethrowing lets cancellation propagate, so the loading flag is left as it was.
      throw e
    } catch (e: Throwable) {
      val failure = e
      onError.setError(failure)
    }

    loading.value = false
  }
}
