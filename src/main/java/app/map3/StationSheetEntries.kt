/*
 * Forwards every argument of the map sheet, in the same order, to app.ui2.showMapSheet, filling in
 * only the two values callers may leave null: a null modifier becomes the empty Modifier and null
 * insets become the system bar insets. Any change to that function's parameter list has to be
 * mirrored here.
 */
package app.map3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.charging4.Provider
import app.favorite.LastViewed
import app.flow.LocationState
import app.selection.MapSelectionState
import app.stations.search.PlacesSearchCallbacks
import app.stations.search.StationListsState
import app.stations.search.StationSearchCallbacks
import app.ui.DraggableSheetState
import app.ui2.showMapSheet
import work.result.ScreenState

/** The map sheet for callers that pass null for the modifier and insets they leave out. */
object StationSheetEntries {

    /** [app.ui2.showMapSheet]; a null [modifier] or [windowInsets] takes its default. */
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
        provider: Provider,
        onNavigateToFavorites: () -> Unit,
        modifier: Modifier?,
        windowInsets: WindowInsets?,
    ) {
        // The qualified name keeps this call from resolving to the same-named member of this
        // object, which would call itself. The arguments are positional, so their order must match
        // the target's. Swapping values of the same type, such as the Booleans locationEnabled,
        // listEnabled and providerEnabled, would still compile but pass the wrong value.
        app.ui2.showMapSheet(
            contentPadding, bottomSheetState, defaultSheetListState, locationState, locationEnabled,
            mapSelectionState, mapUiState, stationOverviewSheetState, searchResults, placesSearchResults,
            onStationSelected, stationDetail, onStationDetailActionClicked, saveLastViewedStation,
            listEnabled, providerEnabled, provider, onNavigateToFavorites,
            modifier ?: Modifier, windowInsets ?: WindowInsets.systemBars,
        )
    }
}
