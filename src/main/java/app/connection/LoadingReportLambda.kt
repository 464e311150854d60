/*
 * Starts charging through the use case's data key while a loading flag is raised. On success it
 * navigates to the charging graph route; on failure it stores the throwable in the error state.
 * The flag is lowered afterwards in both cases.
 */
package app.connection

import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import app.navigation.routes.f
import app.stationdetail.nav.NavRouteChargingGraph
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class LoadingReportLambda(
    private val loadingState: MutableState<Boolean>,
    private val useCase: SyncUseCase,
    private val resultCallback: NavController,
    private val errorState: MutableState<Throwable?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        var caught: Throwable? = null
        try {
            useCase.dataKey.startCharging()
        } catch (cause: Throwable) {
            // Cancellation is rethrown so the coroutine stops rather than being shown as an error.
            if (cause is CancellationException) {
                throw cause
            }
            caught = cause
        }
        if (caught == null) {
            resultCallback.f(NavRouteChargingGraph::class)
        } else {
            errorState.value = caught
        }
        loadingState.value = false
    }
}
