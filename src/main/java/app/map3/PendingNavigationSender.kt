/*
 * Navigates to the charging graph for the shown station when the view model holds a pending id; a
 * null station does nothing.
 */
package app.map3

import androidx.navigation.NavController
import app.charging2.StationDetail
import app.charging4.ChargeStatus
import app.stationdetail.nav.NavRouteChargingGraph

internal class PendingNavigationSender(
    private val station: StationDetail?,
    private val viewModel: MapViewModel,
    private val navController: NavController
) {
    fun run() {
        station?.run {
            // Here the pending id is kept for a later run.
            if (this.chargingAvailability.status == ChargeStatus.NOT_POSSIBLE) return

            viewModel.pendingStationId?.let { stationId ->
                viewModel.pendingStationId = null
                val graphRoute = NavRouteChargingGraph(
                    this.stationId.value,
                    stationId
                )
                navController.navigate(graphRoute)
            }
        }
    }
}
