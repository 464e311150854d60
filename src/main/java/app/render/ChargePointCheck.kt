package app.render

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.charging.nav.NavRouteChargingSummaryAuth
import app.charging.nav.NavRouteChargingSummaryUnauth
import app.charging.nav.StationDetailViewModel
import app.charging2.StationDetail
import app.charging4.ChargeStatus
import app.stationdetail.nav.NavRouteChargingGraph
import app.store.ErrorReporter
import app.ui.ToggleState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the station detail of the charge point selection screen: when the charge point of the
 * route belongs to the station and charging is possible, it opens the charging summary; an
 * unknown charge point is logged and shows the not-found dialog.
 *
 * The own part (else kind) of the merged app/render/ChargePointSuspendAction.kt; the other kinds
 * there are Material3 date-picker and text-field internals. [kind] keeps that constructor shape.
 */
class ChargePointCheck(
    private val chargePointId: String,
    private val viewModel: StationDetailViewModel,
    private val notFoundDialog: ToggleState,
    private val navController: NavController,
    @Suppress("unused") private val kind: Int = 2
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val stationDetail = value as StationDetail
        val stationId = viewModel.stationId
        val chargePoints = stationDetail.chargePoints
        // The id must belong to this station's charge points; matching is by exact string equality.
        if (chargePoints.any { chargePoint -> chargePoint.evseId.value == chargePointId }) {
            if (stationDetail.chargingAvailability.status == ChargeStatus.POSSIBLE) {
                // The guest route also carries the station id; the signed-in one needs only the
                // charge point id.
                val route: Any = if (viewModel.isContract) {
                    NavRouteChargingSummaryAuth(chargePointId)
                } else {
                    NavRouteChargingSummaryUnauth(stationId = stationId, chargePointId = chargePointId)
                }
                // Screens above the charging graph are popped; the graph itself stays.
                navController.navigate(
                    route,
                    NavOptions.Builder().setPopUpTo<NavRouteChargingGraph>(inclusive = false).build()
                )
            }
            // A found charge point never logs or shows the dialog, even when charging is not
            // possible.
            return
        }
        // Logging the available ids next to the missing one lets the mismatch be compared.
        ErrorReporter.getInstance().log(
            "Charge point not found: $chargePointId at station $stationId\n" +
                "Available charge points: ${chargePoints.map { chargePoint -> chargePoint.evseId.value }}"
        )
        notFoundDialog.setFlag(true)
    }
}
