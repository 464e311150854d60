/*
 * Runs the composable StationListSheet inside bridge(composer), passing on every argument but
 * changed and forwarding the selection callback through a new lambda.
 */
package app.stations.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.map3.StationActionHandler
import app.ui.DraggableSheetState
import app.ui.components.bridge

/**
 * Compiled-form entry of [StationListSheet] (app.picker.AnimatedPickerContent): the picked
 * station's id and coordinates go to [onStationSelected], the favourites link to
 * [onNavigateToFavorites].
 */
fun StationListSheet(
    listState: LazyListState,
    contentPadding: PaddingValues,
    sheetState: DraggableSheetState,
    mapUiState: StationActionHandler,
    stationOverviewSheetState: StationOverviewSheetState,
    onStationSelected: (Any?, Any?) -> Unit,
    onNavigateToFavorites: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = bridge(composer) {
    // With no composer argument this call resolves to the composable overload rather than
    // recursing; the lambda hands id and coordinates unchanged to the untyped onStationSelected.
    StationListSheet(
        listState, contentPadding, sheetState, mapUiState, stationOverviewSheetState,
        { id, coordinates -> onStationSelected(id, coordinates) }, onNavigateToFavorites, modifier,
    )
}
