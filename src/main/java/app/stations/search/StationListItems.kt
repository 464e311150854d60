/*
 * For one LazyColumn index, this draws either a clickable station card or the footer card. It
 * passes ListCard two booleans. A station gets true for index 0, and true for the last station
 * only when showFooter is false. The footer always gets false, then true. For example, with
 * stationCount 3 and showFooter true, index 2 passes false, false and index 3 passes false, true.
 */
package app.stations.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charging4.Coordinates
import app.charging4.StationPreview
import app.map3.StationActionHandler
import app.ui.components.ListCard

// Item content for a station list followed by a footer card at index stationCount.
@Composable
fun LazyItemScope.StationListItems(
    index: Int,
    stationCount: Int,
    horizontalPadding: Dp,
    showFooter: Boolean,
    onFooterClick: () -> Unit,
    stations: List<StationPreview>,
    expanded: Boolean,
    onStationSelected: (String, Coordinates) -> Unit,
    mapUiState: StationActionHandler
) {
    // Any index at or above stationCount takes the footer branch. Indices below it need stations
    // to hold at least stationCount entries, or stations[index] throws.
    if (index < stationCount) {
        ListCard(
            Modifier.padding(horizontal = horizontalPadding).animateItem(),
            {
                // The station is looked up only when the card is clicked, from the list captured
                // at this composition.
                val station = stations[index]
                onStationSelected(station.stationId.value, station.coordinates)
            },
            index == 0,
            index == stationCount - 1 && !showFooter
        ) {
            StationRow(stations[index], mapUiState, PaddingValues(16.dp))
        }
    } else {
        ListCard(
            Modifier.padding(horizontal = horizontalPadding).animateItem(),
            onFooterClick,
            false,
            true
        ) {
            // expanded only picks the footer text; the click itself goes to onFooterClick.
            EmptyMessageContent(expanded)
        }
    }
}
