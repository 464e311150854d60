/*
 * Builds the charging map screen. ChargingMapScreen takes every argument plus a Composer and a
 * changed Int, wraps ChargingMapContent in a composable lambda and runs it with that composer.
 * ChargingMapContent layers a full-size map, a search header at the top, a column of small action
 * buttons at the centre of the end edge and, when needed, a bottom sheet whose height follows
 * sheetState's offset. The only local state is whether the search is open; selection, query and
 * sheet state come from the caller. Two BackHandlers close the search before they clear a
 * selection, and the JvmName sets the class name ChargingMapScreenKt for this file's functions.
 */
@file:JvmName("ChargingMapScreenKt")

package app.ui.map

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EvStation
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.Provider
import app.charging4.ZallaRoPreview
import app.executors.MapScreens
import app.favorite.LastViewed
import app.filter.QuickFilterState
import app.flow.LocationState
import app.location2.LocationPermissionState
import app.map3.CenterOnStationLambda
import app.map3.ChargeLevel
import app.map3.FullName
import app.map3.MapMarkerState
import app.map3.MapScreen
import app.map3.StationActionHandler
import app.map3.StationDetailUI
import app.selection.MapSelectionState
import app.selection.SelectedStation
import app.stations.search.PlacesSearchCallbacks
import app.stations.search.StationListsState
import app.stations.search.StationSearchCallbacks
import app.ui.DraggableSheetState
import app.ui2.SearchScreen
import app.ui2.showMapSheet
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.maps.android.compose.CameraPositionState
import places.PlaceResult
import work.result.ScreenState

/**
 * The charging map screen in the compiled form its restart lambda (app.map3.ScreenLayout) calls,
 * every argument in that order: the map with its markers, the search header with the quick
 * filters, the station sheet, and the location / QR code / active charge buttons. Stands in for
 * the excluded ChargingMapScreen.kt of this package, over the map pieces that exist now.
 */
fun ChargingMapScreen(
    cameraPositionState: CameraPositionState,
    mapSelectionState: MapSelectionState,
    updateSearchQuery: (String) -> Unit,
    query: String,
    onSearch: (String) -> Unit,
    locationPermissionState: LocationPermissionState?,
    locationState: LocationState,
    stationOverviewSheetState: StationListsState,
    markerState: MapMarkerState,
    mapUiState: StationActionHandler,
    searchResults: StationSearchCallbacks,
    onStationSelected: (String) -> Unit,
    placesSearchResults: PlacesSearchCallbacks,
    placeResult: PlaceResult?,
    onClearResolvedPlaceClicked: () -> Unit,
    stationDetail: ScreenState<StationDetailUI>,
    zallaRo: ZallaRoPreview?,
    onStationDetailActionClicked: (Any?) -> Unit,
    quickFilter: QuickFilterState,
    isFilterActive: Boolean,
    onShowAllFiltersClicked: () -> Unit,
    onQuickFilterClicked: (Int) -> Unit,
    onFindMyLocationClicked: () -> Unit,
    onQrCodeClicked: () -> Unit,
    onProfileClicked: () -> Unit,
    onActiveZallaRoClicked: () -> Unit,
    onNavigateToFavorites: () -> Unit,
    onSaveLastViewedStation: (LastViewed) -> Unit,
    isSheetVisible: Boolean,
    fullName: FullName?,
    provider: Provider?,
    profileState: ChargeLevel,
    modifier: Modifier?,
    sheetState: DraggableSheetState,
    composer: Composer,
    changed: Int,
) {
    // The lambda captures every argument and passes them on in the same order; a null modifier
    // becomes the plain Modifier.
    val block: @Composable () -> Unit = {
        ChargingMapContent(
            cameraPositionState, mapSelectionState, updateSearchQuery, query, onSearch, locationPermissionState,
            locationState, stationOverviewSheetState, markerState, mapUiState, searchResults, onStationSelected,
            placesSearchResults, placeResult, onClearResolvedPlaceClicked, stationDetail, zallaRo,
            onStationDetailActionClicked, quickFilter, isFilterActive, onShowAllFiltersClicked, onQuickFilterClicked,
            onFindMyLocationClicked, onQrCodeClicked, onProfileClicked, onActiveZallaRoClicked, onNavigateToFavorites,
            onSaveLastViewedStation, isSheetVisible, fullName, provider, profileState, modifier ?: Modifier, sheetState,
        )
    }
    // A composable lambda is invoked as a (Composer, Int) function, so a caller that holds only a
    // Composer can run it; the caller's changed flags are passed through as they are.
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * The opt-in is needed for the permission types and the PermissionStatus check used below.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun ChargingMapContent(
    cameraPositionState: CameraPositionState,
    mapSelectionState: MapSelectionState,
    updateSearchQuery: (String) -> Unit,
    query: String,
    onSearch: (String) -> Unit,
    locationPermissionState: LocationPermissionState?,
    locationState: LocationState,
    stationOverviewSheetState: StationListsState,
    markerState: MapMarkerState,
    mapUiState: StationActionHandler,
    searchResults: StationSearchCallbacks,
    onStationSelected: (String) -> Unit,
    placesSearchResults: PlacesSearchCallbacks,
    placeResult: PlaceResult?,
    onClearResolvedPlaceClicked: () -> Unit,
    stationDetail: ScreenState<StationDetailUI>,
    zallaRo: ZallaRoPreview?,
    onStationDetailActionClicked: (Any?) -> Unit,
    quickFilter: QuickFilterState,
    isFilterActive: Boolean,
    onShowAllFiltersClicked: () -> Unit,
    onQuickFilterClicked: (Int) -> Unit,
    onFindMyLocationClicked: () -> Unit,
    onQrCodeClicked: () -> Unit,
    onProfileClicked: () -> Unit,
    onActiveZallaRoClicked: () -> Unit,
    onNavigateToFavorites: () -> Unit,
    onSaveLastViewedStation: (LastViewed) -> Unit,
    isSheetVisible: Boolean,
    fullName: FullName?,
    provider: Provider?,
    profileState: ChargeLevel,
    modifier: Modifier,
    sheetState: DraggableSheetState,
) {
    // A null from the caller is replaced by a permission state that MapScreens remembers in this
    // composition.
    val permission = locationPermissionState ?: MapScreens.rememberLocationPermissionState()
    // first throws NoSuchElementException when the permission state has no ACCESS_FINE_LOCATION
    // entry, so any state passed in must include that permission.
    val finePermission = permission.permissionState.permissions
        .first { it.permission == Manifest.permission.ACCESS_FINE_LOCATION }
    // Remembered here so the sheet list keeps its scroll position across recompositions.
    val listState = rememberLazyListState()
    // The search is open from a tap into the field until it is closed again.
    var searchOpen by remember { mutableStateOf(false) }
    // Only a SelectedStation counts as a selection. Any other selection value leaves back presses
    // to the search handler or to the system.
    val hasSelection = mapSelectionState.getCurrentValue() is SelectedStation

    // A newly selected station (with its coordinates) is brought to the middle of the map.
    LaunchedEffect(mapSelectionState.getCurrentValue()) { CenterOnStationLambda(mapSelectionState, cameraPositionState)() }

    // Back first closes the search, then clears the selected station.
    BackHandler(enabled = searchOpen) {
        // Closing the search also empties the query, so the next opening starts blank.
        searchOpen = false
        updateSearchQuery("")
    }
    // The two enabled conditions never hold at once. With the search open and a station selected,
    // the first back press only closes the search and the second clears the station.
    BackHandler(enabled = !searchOpen && hasSelection) { mapSelectionState.clearSelection() }

    // Children are drawn in order, so the map comes first and every later child lies on top of it.
    Box(modifier.fillMaxSize()) {
        // The map gets zero padding, so the header, buttons and sheet cover parts of it instead of
        // shrinking it.
        MapScreen(
            cameraPositionState, mapSelectionState, PaddingValues(0.dp), finePermission, placeResult, markerState,
            Modifier.fillMaxSize(),
        )
        // The quick filters are hidden while the search is open, and isSearchFocused is always
        // false. Closing the search from the header also clears a resolved place, unlike the back
        // button, which only closes the search and empties the query.
        SearchScreen(
            isSearchOpen = searchOpen,
            isSearchFocused = false,
            isFilterVisible = !searchOpen,
            isMapVisible = isSheetVisible,
            fullName = fullName,
            onSearchActivated = { searchOpen = true },
            onSearchClosed = {
                searchOpen = false
                updateSearchQuery("")
                onClearResolvedPlaceClicked()
            },
            onProfileClicked = onProfileClicked,
            updateSearchQuery = updateSearchQuery,
            onSearch = onSearch,
            query = query,
            placeResult = placeResult,
            quickFilter = quickFilter,
            isFilterActive = isFilterActive,
            mapSelectionState = mapSelectionState,
            stationDetail = stationDetail,
            onShowAllFiltersClicked = onShowAllFiltersClicked,
            onQuickFilterClicked = onQuickFilterClicked,
            profileState = profileState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
        // The buttons stack vertically at the middle of the end edge, 8 dp apart and 16 dp in from
        // the screen edges.
        Column(
            Modifier.align(Alignment.CenterEnd).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Described as the first commit's map controls describe it (app/ui/ScreenContent.kt kind 6: my_location).
            SmallFloatingActionButton(onClick = onFindMyLocationClicked) { Icon(Icons.Filled.MyLocation, stringResource(2131952391)) }
            // A null content description leaves the QR button without a spoken label.
            SmallFloatingActionButton(onClick = onQrCodeClicked) { Icon(Icons.Filled.QrCodeScanner, null) }
            // Shown while a charge is running.
            if (zallaRo != null) {
                // This button also has no content description; when it is absent, the column holds
                // only the two buttons above.
                SmallFloatingActionButton(onClick = onActiveZallaRoClicked) { Icon(Icons.Filled.EvStation, null) }
            }
        }
        // The sheet shows as high as its state's offset (set by its anchors), the search results
        // once a query is typed, and the detail without a refresh bar.
        if (isSheetVisible || hasSelection || searchOpen) {
            // Reading offset.value here recomposes the box on every change, so the sheet grows and
            // shrinks with its state. The sheet is aligned to the bottom, so a larger offset makes
            // it taller upward.
            Box(Modifier.align(Alignment.BottomCenter).height(sheetState.offset.value)) {
                // The location flag is true only for PermissionStatus.Granted, so any denied
                // status passes false. The flag after onSaveLastViewedStation is
                // query.isNotEmpty(): query "a" passes true and "" passes false. The false after
                // it is passed as it is.
                showMapSheet(
                    PaddingValues(0.dp), sheetState, listState, locationState,
                    finePermission.status is PermissionStatus.Granted, mapSelectionState, mapUiState,
                    stationOverviewSheetState, searchResults, placesSearchResults, onStationSelected, stationDetail,
                    onStationDetailActionClicked, onSaveLastViewedStation, query.isNotEmpty(), false, provider,
                    onNavigateToFavorites,
                )
            }
        }
    }
}
