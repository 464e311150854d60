/*
 * Builds the loaded station detail's panel rows: each connector item becomes a ChargePointWithInfo
 * with its charge point, pricing and parking spot numbers, and the other arguments reach
 * ChargePointPanel unchanged.
 */
package app.stationdetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.charging2.StationDetail
import app.stationlist.ConnectorListItem
import app.ui.map.SyncState
import app.ui.state.ChargePointWithInfo
import app.ui2.ChargePointPanel
import kotlinx.collections.immutable.ImmutableList
import work.result.ScreenState

/**
 * The loaded station detail: its connector rows (in [items]' order) in the charge point panel,
 * with the selected charging card and the start button.
 */
@Composable
fun StationDetailBody(
    contentPadding: PaddingValues,
    navigator: SyncState,
    station: StationDetail,
    isEnabled: Boolean,
    items: ImmutableList<ConnectorListItem>,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    chargingState: ScreenState<*>,
    onConnectorClicked: (Any?) -> Unit,
    onTariffClicked: (Any?) -> Unit,
    onStartChargingClicked: () -> Unit,
) {
    // Keeps items' order, so the panel lists charge points exactly as the caller sorted them.
    val rows = items.map { item ->
        val spots = item.connector.chargePoint.parkingSpots.mapNotNull { it.parkingSpotNumber }
        // Spots without a number are skipped, and null replaces an empty string when none has one;
        // numbers 3, null and 4 give "3, 4".
        ChargePointWithInfo(item.connector.chargePoint, item.connector.pricing, spots.takeIf { it.isNotEmpty() }?.joinToString(", "))
    }
    // Arguments follow ChargePointPanel's positional order, with rows in the place of items.
    ChargePointPanel(
        contentPadding, navigator, station, isEnabled, rows, onBackClicked, onCloseClicked,
        chargingState, onConnectorClicked, onTariffClicked, onStartChargingClicked,
    )
}
