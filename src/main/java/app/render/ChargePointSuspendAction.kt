/*
 * Reacts to each value emitted by a flow in one of three ways picked by kind. Kind 0 turns a lazy
 * list's first visible index into the start of a displayed month and reports it. Kind 1 chooses
 * between two calls on a state, depending on an emitted boolean. Any other kind checks an emitted
 * station detail for a charge point, then either navigates to a charge summary or logs the miss
 * and sets a flag. The four untyped fields are cast differently per kind, so whoever builds an
 * instance must pass objects of the types that kind expects, in the matching positions, or emit
 * fails with a cast error.
 */
package app.render

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.charging.nav.Route
import app.charging.nav.StationDetailViewModel
import app.charging4.ChargeStatus
import app.charging2.StationDetail
import app.stationdetail.nav.NavRouteChargingGraph
import app.store.ErrorReporter
import app.ui.ToggleState
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector shared by several call sites; [kind] selects which behaviour runs.
 */
class ChargePointSuspendAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The emitted value must be a Number but is otherwise unused; the month comes only
            // from the list position.
            0 -> {
                (value as Number).toInt()
                val listState = first as LazyListState
                // The first visible index holds the year offset and the month, twelve items per year.
                val yearOffset = listState.firstVisibleItemIndex / 12
                val month = listState.firstVisibleItemIndex % 12 + 1
                val onDisplayedMonthChange = second as (Long) -> Unit
                val calendarModel = third as C0.B_2
                // For example, first visible index 25 with a range starting at 2000 gives year
                // offset 2 and month 2, so February 2002.
                val year = (fourth as IntRange).first + yearOffset
                val startMillis = (calendarModel as C0.C_2).d(LocalDate.of(year, month, 1)).e
                onDisplayedMonthChange(startMillis)
            }
            1 -> {
                val writeable = value as Boolean
                val manager = third as x0.V_2
                val state = first as t0.b0_2
                // Calls p only when the emitted value is true and state.b() holds; in every other
                // case l is called with the state alone.
                if (writeable && state.b()) {
                    t0.X_2.p(second as F1.A_2, state, manager.k(), fourth as F1.l_2, manager.b)
                } else {
                    t0.X_2.l(state)
                }
            }
            else -> {
                // The emitted value must be a StationDetail here.
                val stationDetail = value as StationDetail
                val viewModel = second as StationDetailViewModel
                val stationId = viewModel.stationId
                val chargePoints = stationDetail.chargePoints
                val chargePointId = first as String
                // When the id is found, this branch always returns, so the logging below runs only
                // for a missing id; navigation happens only when charging is possible.
                if (chargePoints.any { chargePoint -> chargePoint.id == chargePointId }) {
                    if (stationDetail.chargeState.status == ChargeStatus.POSSIBLE) {
                        val navController = fourth as NavController
                        // Authenticated users get a route keyed by the charge point alone, while
                        // guests also carry the station id.
                        val route = if (viewModel.isAuthenticated) Route.ChargeSummaryAuth(chargePointId = chargePointId) else Route.ChargeSummaryGuest(stationId = stationId, chargerId = chargePointId)
                        // Pops the entries above the charging graph destination but keeps that
                        // destination, then pushes the summary.
                        navController.navigate(route, NavOptions.Builder().setPopUpTo<NavRouteChargingGraph>(inclusive = false).build())
                    }
                    return
                }
                // Lists every available id next to the missing one, then sets the toggle flag to
                // true.
                ErrorReporter.getInstance().log("Charge point not found: $chargePointId at station $stationId\nAvailable charge points: ${chargePoints.map { chargePoint ->
                    chargePoint.id
                }}")
                (third as ToggleState).setFlag(true)
            }
        }
    }
}
