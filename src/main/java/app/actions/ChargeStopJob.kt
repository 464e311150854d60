/*
 * Stops charging through the view model while the loading flag is set. On success it leaves the
 * charging screens; on failure it stores the error in the given state and stays.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.stationdetail.nav.NavRouteChargingGraph
import java.util.concurrent.CancellationException

class ChargeStopJob(
  private val loading: MutableState<Boolean>,
  private val viewModel: ZallaRoViewModel,
  private val errors: NavController,
  private val error: MutableState<Throwable?>,
) {
  suspend operator fun invoke() {
    loading.value = true
    var stopError: Throwable? = null
    try {
      viewModel.stopCharging()
    } catch (e: CancellationException) {
      // Cancellation skips the loading reset below, so the flag stays true.
      throw e
    } catch (e: Throwable) {
      stopError = e
    }

    if (stopError != null) {
      error.value = stopError
    } else {
      // Inclusive pop, so the charging graph route itself is removed as well.
      errors.popBackStack(NavRouteChargingGraph::class, true)
    }

    loading.value = false
  }
}
