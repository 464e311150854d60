package app.ui.state

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.bridge
import app.ui.map.SyncState
import app.ui2.ChargingStatusScaffold as ChargingStatusScaffoldContent
import work.result.ScreenState

/**
 * Compiled-form entries of the station screens (app/ui2/StationComposables.kt) for the Java
 * restart lambdas of this package: arguments in the order the compiled callers pass them, then
 * composer and changed flags.
 */
object StationComposables {

    /** The charging status screen of a station with its charge points and the picked charge card. */
    @JvmStatic
    fun ChargingStatusScaffold(
        onNavigateUp: () -> Unit,
        chargingState: SyncState,
        stationDetail: ScreenState<*>,
        onChargingCardClicked: () -> Unit,
        onReloadCardClicked: () -> Unit,
        selectedChargeCard: ScreenState<*>,
        onPricingDetailsClicked: (Any?) -> Unit,
        onChargePointSelected: (Any?) -> Unit,
        onSupportClicked: () -> Unit,
        onRefreshClicked: () -> Unit,
        z: Boolean,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        bridge(composer) {
            ChargingStatusScaffoldContent(
                onNavigateUp, chargingState, stationDetail, onChargingCardClicked, onReloadCardClicked, selectedChargeCard,
                onPricingDetailsClicked, onChargePointSelected, onSupportClicked, onRefreshClicked, z, modifier ?: Modifier,
            )
        }
    }
}
