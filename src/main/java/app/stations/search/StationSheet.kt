/*
 * Builds the station bottom sheet: a background whose tint follows scroll state, and a LazyColumn
 * filled by stationOverviewItems. StationListSheet reads the sheet position from
 * DraggableSheetState, overview data from StationOverviewSheetState, and the station list from
 * StationActionHandler. It hands these, with a saveable showAll flag, to stationOverviewItems.
 * Whenever the sheet's current value changes, ExpandSheetCoroutine runs and scrolls the list to
 * its top unless the sheet's content is expanded. StationRow turns one station into a list item
 * with its selection and distance state.
 */
package app.stations.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import app.charging4.Coordinates
import app.charging4.StationPreview
import app.map3.StationActionHandler
import app.stations.overview.stationOverviewItems
import app.theme.LocalAppColors
import app.theme.elevatedSurfaceColor
import app.ui.DraggableSheetState
import app.ui.SheetBackground
import app.ui.SheetPosition as SheetValue
import app.ui.StationListItem

@Composable
fun StationListSheet(
    listState: LazyListState,
    contentPadding: PaddingValues,
    sheetState: DraggableSheetState,
    mapUiState: StationActionHandler,
    stationOverviewSheetState: StationOverviewSheetState,
    onStationSelected: (String, Coordinates) -> Unit,
    onNavigateToFavorites: () -> Unit,
    modifier: Modifier
) {
    // With derivedStateOf, readers update only when this test flips, not on every change to
    // sheetState.
    val isSheetExpanded = remember { derivedStateOf { sheetState.currentValue == SheetValue.EXPANDED } }
    // Keying on currentValue restarts the effect on each position change and cancels any scroll
    // still running. Note that the coroutine tests sheetState.content, not currentValue.
    LaunchedEffect(sheetState.currentValue) { ExpandSheetCoroutine(sheetState, listState) }
    Box(modifier) {
        // Both conditions are needed. canScrollBackward is true once the first item has left the
        // top, but a scrolled list under a partly open sheet keeps the plain surface.
        val isScrolled by remember { derivedStateOf { isSheetExpanded.value && listState.canScrollBackward } }
        val surfaceColor = LocalAppColors.current.surface
        // The background is tinted once the expanded list has been scrolled.
        SheetBackground(color = if (isScrolled) elevatedSurfaceColor(surfaceColor) else surfaceColor)
        val layoutDirection = LocalLayoutDirection.current
        // rememberSaveable keeps showAll across configuration changes and saved-state restoration;
        // it starts false.
        val showAll = rememberSaveable { mutableStateOf(false) }
        val overviewState = stationOverviewSheetState.state.value
        val overview = overviewState.data
        // The remember keys rebuild the derived state when overview or mapUiState.state changes.
        // derivedStateOf also recomputes if stationsFor reads snapshot state that changes.
        val stations = remember(overview, mapUiState.state) {
            derivedStateOf { mapUiState.stationsFor(overview) }
        }
        // consumeWindowInsets marks contentPadding as used for descendants, while the same values
        // are still applied as list padding. The list adds 24 dp on top and 16 dp at the bottom.
        // For example, a 48 dp top inset gives 72 dp.
        LazyColumn(
            modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding),
            state = listState,
            contentPadding = PaddingValues(
                start = contentPadding.calculateStartPadding(layoutDirection),
                top = contentPadding.calculateTopPadding() + 24.dp,
                end = contentPadding.calculateEndPadding(layoutDirection),
                bottom = contentPadding.calculateBottomPadding() + 16.dp
            )
        ) {
            // stations is passed as a State, not its value, so the list is read where
            // stationOverviewItems builds items.
            stationOverviewItems(
                overviewState,
                stationOverviewSheetState,
                onNavigateToFavorites,
                stations,
                showAll,
                onStationSelected,
                mapUiState
            )
        }
    }
}


@Composable
fun StationRow(
    station: StationPreview,
    mapUiState: StationActionHandler,
    contentPadding: PaddingValues
) {
    val stationId = station.id
    // Keying on the id means a composition reused for another station builds a fresh derived state
    // instead of keeping the previous selection.
    val isSelected by remember(stationId) { derivedStateOf { mapUiState.isStationSelected(stationId) } }
    val coordinates = station.coordinates
    // distance stays a State and is passed unread, so its value is read inside StationListItem
    // rather than in this composable.
    val distance = remember(coordinates) { derivedStateOf { mapUiState.distanceTo(coordinates) } }
    StationListItem(
        station,
        isSelected,
        distance,
        contentPadding,
        null
    )
}
