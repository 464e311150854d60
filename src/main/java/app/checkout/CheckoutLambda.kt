/*
 * Builds the station detail screen from a loading, error or success state of a station. Connector
 * rows are built from the station's connectors, each paired with the status whose connector id
 * matches and with its formatted price text, then sorted by status with unknown statuses last. The
 * state then picks one of three views: a full-size loading indicator, a blocking error box with
 * retry, or the detail body with the sorted rows and every callback passed through.
 */
package app.checkout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.charging4.ChargePointStatus as ConnectorStatus
import app.ui.map.SyncState as StationNavigator
import app.pricing.PriceLine
import app.pricing.formatPriceLines
import work.result.ScreenState
import work.result.ErrorWithValue
import work.result.Loading
import work.result.Success
import app.charging2.StationDetail as ChargingStation
import app.stationdetail.StationDetailBody
import app.stationlist.ConnectorListItem
import app.theme.LocalFormats
import app.ui.ErrorContent as ErrorBox
import app.ui.ErrorViewType as ErrorStyle
import app.ui.components.LoadingIndicator as FullScreenLoading
import kotlinx.collections.immutable.toImmutableList

/** Scaffold content of the station detail screen, driven by [stationState]. */
@Composable
fun StationDetailContent(
    stationState: ScreenState<ChargingStation>,
    onRetryClicked: () -> Unit,
    navigator: StationNavigator,
    isEnabled: Boolean,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    chargingState: ScreenState<*>,
    onConnectorClicked: (Any?) -> Unit,
    onTariffClicked: (Any?) -> Unit,
    onStartChargingClicked: () -> Unit,
    contentPadding: PaddingValues,
) {
    // This runs for every state, not only success. When dataOrNull() yields null, orEmpty() turns
    // the list into an empty one.
    val connectorItems = stationState.dataOrNull()?.connectors.orEmpty().map { connector ->
        val priceLines = connector.priceComponents.map { PriceLine(it.amount, it.unit) }.toImmutableList()
        LocalFormats.current.formatter()
        val priceText = formatPriceLines(priceLines)
        // Status reported for this connector, if any.
        val status = stationState.dataOrNull()
            ?.connectorStatuses
            ?.firstOrNull { it.connectorId == connector.id }
            ?.status
        ConnectorListItem(connector, status, priceText)
    }
    // Sorts by the natural order of the status type, with null statuses after all known ones.
    // sortedWith is stable, so connectors with equal status keep the station's order.
    val sortedItems = connectorItems.sortedWith(
        compareBy<ConnectorListItem, ConnectorStatus?>(nullsLast()) { it.status }
    ).toImmutableList()

    // Only the success branch uses sortedItems. The error branch passes the state's throwable to
    // the error box in block style along with the retry callback.
    when (stationState) {
        is Loading -> FullScreenLoading(modifier = Modifier.fillMaxSize())
        is ErrorWithValue -> ErrorBox(
            stationState.error.throwable(),
            onRetryClicked,
            ErrorStyle.BLOCK,
            Modifier.fillMaxSize(),
        )
        is Success -> StationDetailBody(
            contentPadding,
            navigator,
            stationState.value,
            isEnabled,
            sortedItems,
            onBackClicked,
            onCloseClicked,
            chargingState,
            onConnectorClicked,
            onTariffClicked,
            onStartChargingClicked,
        )
    }
}
