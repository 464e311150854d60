package app.charging.nav

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.charging.provider.ProviderChargeCard
import app.charging2.ChargePoint
import app.charging4.ChargePointId
import java.util.Optional
import kotlinx.coroutines.launch
import work.result.ScreenState

/*
 * Callbacks of the charge point selection screen (ChargeDetailRoute).
 */

/**
 * A charge point action of the selection list; only runs while [owner] is at least STARTED, so
 * taps during a screen transition are dropped. Kind 0 opens the price details of the charge point
 * for the selected charging card ([capture] = the selected card's state); any other kind picks the
 * charge point and goes on to the charging summary ([capture] = the view model).
 */
class ChargeCardGraphLambda(
    private val owner: LifecycleOwner,
    private val capture: Any?,
    private val navController: NavController,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(chargePoint: Any?) {
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val chargePointId = chargePointIdOf(chargePoint)
        when (kind) {
            0 -> {
                val card = selectedCard(capture as State<*>)?.chargingCard
                navController.navigate(NavRoutePriceDetails(chargePointId, card?.id, card?.contractId?.value))
            }
            else -> {
                val viewModel = capture as StationDetailViewModel
                // The guest summary also carries the station id; the signed-in one needs only the
                // charge point id.
                val route: Any = if (viewModel.isContract) {
                    NavRouteChargingSummaryAuth(chargePointId)
                } else {
                    NavRouteChargingSummaryUnauth(stationId = viewModel.stationId, chargePointId = chargePointId)
                }
                navController.navigate(route)
            }
        }
    }

    private fun chargePointIdOf(chargePoint: Any?): String = when (chargePoint) {
        is ChargePoint -> chargePoint.evseId.value
        is ChargePointId -> chargePoint.value
        else -> chargePoint.toString()
    }
}

/** The selected charging card in a state of `ScreenState<Optional<ProviderChargeCard>>`, if any. */
internal fun selectedCard(state: State<*>): ProviderChargeCard? =
    ((state.value as ScreenState<*>?)?.value as Optional<*>?)?.orElse(null) as ProviderChargeCard?

/** Loads the signed-in user's charging cards again (ClearSessionLambda: the cards' state starts over). */
fun StationDetailViewModel.refreshCards() {
    viewModelScope.launch { ClearSessionLambda(this@refreshCards).invoke() }
}
