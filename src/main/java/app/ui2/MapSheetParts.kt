package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.charging4.Provider
import app.favorite.LastViewed
import app.flow.LocationState
import app.map3.StationActionHandler
import app.map3.StationDetailUI
import app.picker.AnimatedPickerContent
import app.picker.ScrollOffsetAction
import app.picker.TargetSelectionSync
import app.selection.MapSelection
import app.selection.MapSelectionState
import app.selection.SelectedStation
import app.stations.search.PlacesSearchCallbacks
import app.stations.search.StationListsState
import app.stations.search.StationSearchCallbacks
import app.ui.DraggableSheetState
import de.syletec.ladeapp.R
import kotlinx.coroutines.coroutineScope
import work.result.ScreenState

/** The sheet the map shows: the station list while nothing is selected, else the station's detail. */
val MapSelectionState.selectedSheet: MapSelection
    get() = getCurrentValue()

/**
 * Called when the sheet or the loaded station detail changes: a selected station takes the
 * coordinates of its loaded detail (a station selected by id alone gets its position this way).
 */
suspend fun MapSelectionState.onSheetDetailChanged(sheet: MapSelection, detail: StationDetailUI?) {
    val selection = this
    coroutineScope { TargetSelectionSync(detail, sheet, selection).invoke(this) }
}

/**
 * Moves the sheet to fit [sheet]: a selected station with a loaded detail opens to the measured
 * [sheetHeight] plus [listOffset] and the top padding; no selection drops it to its lowest offset.
 */
suspend fun DraggableSheetState.updateAnchors(
    sheet: MapSelection,
    detail: StationDetailUI?,
    contentPadding: PaddingValues,
    sheetHeight: Dp,
    listOffset: Dp,
) {
    val sheetState = this
    coroutineScope {
        ScrollOffsetAction(
            sheet, detail, contentPadding, sheetState,
            mutableStateOf<Dp?>(sheetHeight), mutableStateOf<Dp?>(listOffset)
        ).invoke(this)
    }
}

/**
 * One sheet of the map (the [target] of showMapSheet's cross-fade): the selected station's detail,
 * the place search or the station list, laid out by [AnimatedPickerContent]. The sheet's measured
 * height goes into [sheetHeight], which showMapSheet's anchors read. The detail's station actions
 * and its close (reported with the selection) go to [onStationDetailActionClicked]; a loaded
 * detail of the selected station is kept as last viewed.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AnimatedContentScope.MapSheetContent(
    target: MapSelection,
    windowInsets: WindowInsets,
    contentPadding: PaddingValues,
    modifier: Modifier,
    listState: LazyListState,
    locationState: LocationState,
    locationEnabled: Boolean,
    stationDetail: ScreenState<StationDetailUI>,
    onStationDetailActionClicked: (Any?) -> Unit,
    saveLastViewedStation: (LastViewed) -> Unit,
    providerEnabled: Boolean,
    provider: Provider?,
    listEnabled: Boolean,
    defaultSheetListState: LazyListState,
    searchResults: StationSearchCallbacks,
    mapUiState: StationActionHandler,
    placesSearchResults: PlacesSearchCallbacks,
    bottomSheetState: DraggableSheetState,
    stationOverviewSheetState: StationListsState,
    onStationSelected: (String) -> Unit,
    onNavigateToFavorites: () -> Unit,
    sheetHeight: MutableState<Int?>,
) {
    // Whether the station detail is expanded; the detail sheet reports it.
    val expanded = remember { mutableStateOf(false) }
    val measured = modifier.onSizeChanged { sheetHeight.value = it.height }
    val lastViewed = stationDetail.data()?.properties?.let {
        LastViewed(it.stationId, it.coordinates, it.roaming, stringResource(R.string.address, it.address.streetName, it.address.houseNumber), it.operator.name)
    }
    LaunchedEffect(target, lastViewed) {
        if (lastViewed != null && (target as? SelectedStation)?.stationId == lastViewed.stationId.value) saveLastViewedStation(lastViewed)
    }
    val content = AnimatedPickerContent(
        windowInsets,
        contentPadding,
        measured,
        listState,
        locationState,
        locationEnabled,
        stationDetail,
        onStationDetailActionClicked,
        onStationDetailActionClicked,
        providerEnabled,
        provider,
        listEnabled,
        defaultSheetListState,
        searchResults,
        mapUiState,
        placesSearchResults,
        bottomSheetState,
        stationOverviewSheetState,
        // The station list reports the picked station's id.
        { value: Any? -> onStationSelected(value.toString()) },
        onNavigateToFavorites,
        expanded,
    )
    content.invoke(this, target, currentComposer, 0)
}
