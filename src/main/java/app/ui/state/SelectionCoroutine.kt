/*
 * Reports a selection event to the station view model. Then, when a charge point id is known, it
 * collects the successful values of the session flow through a throttled flow into a
 * ChargePointCheck.
 */
package app.ui.state

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.charging.nav.EventType
import app.charging.nav.StationDetailViewModel
import app.charging2.SettingsHolder
import app.connection.ThrottledFlow
import app.render.ChargePointCheck
import app.ui.ToggleState
import work.result.successValues as mapFlowToResult
import kotlinx.coroutines.CoroutineScope

class SelectionCoroutine(private val viewModel: StationDetailViewModel, private val sessionState: State<SettingsHolder>, private val chargePointStore: ToggleState, private val navigator: NavController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onEvent(EventType.SELECTION)
        // The selection event is already sent before this check, so it fires even when no charge
        // point id is known.
        val chargePointId: String = viewModel.stationIdHolder.chargePointId ?: return
        // The flow is taken from the State's value once at the start, and collect suspends this
        // coroutine until that flow completes or the scope is cancelled.
        ThrottledFlow(mapFlowToResult(sessionState.value.flow()), 5)
            .collect(ChargePointCheck(chargePointId, viewModel, chargePointStore, navigator, 2))
    }
}
