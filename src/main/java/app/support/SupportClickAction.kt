package app.support

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.charging.nav.selectedCard
import app.charging2.SettingsHolder
import app.charging2.StationDetail
import app.navsupport.NavRouteSupportGraph
import work.result.ScreenState

/**
 * Opens the support of a charging screen: the station's operator (from the station detail that
 * [stationState] holds) and the provider of the selected charging card ([cardState]). Only runs
 * while [owner] is at least STARTED. [kind] keeps the callers' constructor shape.
 */
class SupportClickAction(
    private val owner: LifecycleOwner,
    private val navController: NavController,
    private val stationState: State<SettingsHolder>,
    private val cardState: State<*>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val station = (stationState.value.getSettings().value as ScreenState<*>?)?.value as StationDetail?
        val providerId = selectedCard(cardState)?.provider?.id?.value
        navController.navigate(NavRouteSupportGraph(station?.operator, providerId))
    }
}
