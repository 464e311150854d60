/*
 * Navigates to a summary screen for a tapped charge point id, but only while the lifecycle owner
 * is at least STARTED, so taps that arrive in the background do nothing. Mode 0 reads the provider
 * charge card out of a Compose State holding a ScreenState and opens the card summary. Any other
 * mode asks the station view model whether the session is a contract and opens the authorized or
 * the unauthorized charging summary.
 */
package app.ui.state

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.charging.nav.NavRouteCardSummary
import app.charging.nav.NavRouteChargingSummaryAuth
import app.charging.nav.NavRouteChargingSummaryUnauth
import app.charging.nav.StationDetailViewModel
import app.charging.provider.ProviderChargeCard
import app.charging4.ChargePointId
import work.result.ScreenState
import java.util.Optional

// Mode 0: source is the provider card state; any other mode: source is the station view model.
class LifecycleAction(
    private val lifecycleOwner: LifecycleOwner,
    private val source: Any,
    private val navController: NavController,
    private val mode: Int) : (ChargePointId) -> Unit {
    override fun invoke(it: ChargePointId) {
        when (mode) {
            0 -> {
                // These casts throw ClassCastException if source does not match the mode; an empty
                // or null Optional leaves both the card id and the contract id null in the route.
                @Suppress("UNCHECKED_CAST")
                val optional = ((source as State<*>).value as ScreenState<*>).value as Optional<ProviderChargeCard>?
                val providerChargeCard = optional?.orElse(null)
                val chargingCard = providerChargeCard?.chargingCard

                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    navController.navigate(
                        NavRouteCardSummary(
                            chargePointId = it.value,
                            cardId = chargingCard?.id,
                            contractId = chargingCard?.contractId
                        )
                    )
                }
            }
            else -> {
                val viewModel = source as StationDetailViewModel
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    // The unauthorized route also needs the station id, which is read from the
                    // view model at the moment of the tap.
                    if (viewModel.isContract) {
                        navController.navigate(
                            NavRouteChargingSummaryAuth(
                                chargePointId = it.value
                            )
                        )
                    } else {
                        navController.navigate(
                            NavRouteChargingSummaryUnauth(
                                stationId = viewModel.stationId,
                                chargePointId = it.value
                            )
                        )
                    }
                }
            }
        }
    }
}
