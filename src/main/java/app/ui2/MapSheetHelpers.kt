/*
 * Shows the map's bottom sheet, cross-fading between the sheet chosen in the selection state. It
 * keeps a separately saved list position for each sheet. It also holds a height slot that
 * MapSheetContent fills in, which is converted to dp together with the list's scroll offset. Two
 * effects react to changes: one reports each new sheet and detail pair back to the selection
 * state, and the other recomputes the sheet's anchors. Small helpers convert a Location to a
 * LatLng and pack two floats into a Long.
 */
package app.ui2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.charging4.Provider
import android.location.Location
import app.favorite.LastViewed
import app.flow.LocationState
import app.map3.StationActionHandler
import app.map3.StationDetailUI
import app.selection.MapSelectionState
import app.ui.DraggableSheetState
import app.stations.search.PlacesSearchCallbacks
import app.stations.search.StationListsState
import app.stations.search.StationSearchCallbacks
import work.result.ScreenState
import com.google.android.gms.maps.model.LatLng

/**
 * Map bottom sheet whose content animates between the sheets selected in [mapSelectionState].
 */
@Composable
fun showMapSheet(
    contentPadding: PaddingValues,
    bottomSheetState: DraggableSheetState,
    defaultSheetListState: LazyListState,
    locationState: LocationState,
    locationEnabled: Boolean,
    mapSelectionState: MapSelectionState,
    mapUiState: StationActionHandler,
    stationOverviewSheetState: StationListsState,
    searchResults: StationSearchCallbacks,
    placesSearchResults: PlacesSearchCallbacks,
    onStationSelected: (String) -> Unit,
    stationDetail: ScreenState<StationDetailUI>,
    onStationDetailActionClicked: (Any?) -> Unit,
    saveLastViewedStation: (LastViewed) -> Unit,
    listEnabled: Boolean,
    providerEnabled: Boolean,
    provider: Provider?,
    onNavigateToFavorites: () -> Unit,
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets = WindowInsets.systemBars
) {
    val sheet = mapSelectionState.selectedSheet
    // The saved list state is keyed by this string. Sheets whose toString values are equal share
    // one list position.
    val sheetKey = sheet.toString()
    // Each sheet keeps its own saved list position.
    val listState = rememberSaveable(saver = LazyListState.Saver, key = sheetKey) { LazyListState() }
    // Measured sheet height in pixels. It is null until MapSheetContent writes it through the last
    // argument below.
    val sheetHeight = remember { mutableStateOf<Int?>(null) }
    val density = LocalDensity.current
    // An unmeasured height counts as 0, so anchors are first computed with 0.dp.
    val sheetHeightDp = remember { derivedStateOf { with(density) { (sheetHeight.value ?: 0).toDp() } } }
    // Derived state, so readers are notified only when the converted offset actually changes.
    val listOffsetDp = remember { derivedStateOf { with(density) { listState.firstVisibleItemScrollOffset.toDp() } } }
    val detail = stationDetail.data()
    // Restarts whenever the sheet or the detail data changes, and reports the new pair to the
    // selection state.
    LaunchedEffect(sheet, detail) {
        mapSelectionState.onSheetDetailChanged(sheet, detail)
    }
    // Any change of sheet, detail, scroll offset, measured height or padding re-runs the anchor
    // update. Scrolling the list and re-measuring the sheet both move the anchors.
    LaunchedEffect(sheet, detail, listOffsetDp.value, sheetHeightDp.value, contentPadding) {
        bottomSheetState.updateAnchors(sheet, detail, contentPadding, sheetHeightDp.value, listOffsetDp.value)
    }
    // The content lambda receives its own target sheet, so during the cross-fade the outgoing
    // content keeps rendering the sheet it was created for.
    AnimatedContent(
        targetState = sheet,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "MapSheet.Content"
    ) { target ->
        MapSheetContent(
            target,
            windowInsets,
            contentPadding,
            modifier,
            listState,
            locationState,
            locationEnabled,
            stationDetail,
            onStationDetailActionClicked,
            saveLastViewedStation,
            providerEnabled,
            provider,
            listEnabled,
            defaultSheetListState,
            searchResults,
            mapUiState,
            placesSearchResults,
            bottomSheetState,
            stationOverviewSheetState,
            onStationSelected,
            onNavigateToFavorites,
            sheetHeight
        )
    }
}

/**
 * Only latitude and longitude are copied; the other Location fields are dropped.
 */
fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

/**
 * Packs two floats into a single `Long`, the first one in the high 32 bits.
 */
fun packFloats(val1: Float, val2: Float): Long = (val1.toRawBits().toLong() shl 32) or
        (val2.toRawBits().toLong() and 0xFFFFFFFFL)
