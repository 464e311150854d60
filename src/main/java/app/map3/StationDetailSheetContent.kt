/*
 * Composable sheet content that stores the sheet's padding in shared state, then forwards its held
 * values to StationSheetEntries.showMapSheet together with two flags worked out during
 * composition.
 */
package app.map3

import androidx.compose.runtime.Composable
import app.charging4.Provider
import app.selection.MapSelectionState
import app.stations.search.PlacesSearchCallbacks
import app.stations.search.StationListsState
import app.stations.search.StationSearchCallbacks
import app.flow.LocationState
import work.result.ScreenState
import app.ui.DraggableSheetState
import app.map3.StationSheetEntries
import app.map3.StationActionHandler as ComposeUiHelper
import app.favorite.LastViewed
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.String as GoogleMapsFilter

/**
 * Holds every argument the map sheet needs, so the sheet can later be invoked with only a column
 * scope and padding.
 */
class StationDetailSheetContent(
    val title: String,
    val stationSource: DraggableSheetState,
    val intSize: LazyListState,
    val locationState: LocationState,
    val proxyAdapter: MapSelectionState,
    val mapSheetAnimator: ComposeUiHelper,
    val searchFlowState: StationListsState,
    val callbacks2: StationSearchCallbacks,
    val callbacks: PlacesSearchCallbacks,
    val googlePlacesState: (GoogleMapsFilter) -> Unit,
    val mapFlowState: ScreenState<StationDetailUI>,
    val mapFlowState2: (Any?) -> Unit,
    val searchFlowAction: (LastViewed) -> Unit,
    val isEnabled: Boolean,
    val provider: Provider,
    val onDismiss: () -> Unit,
    val bottomSheetBackHandler: MutableState<PaddingValues>,
    val state: State<Boolean>,
) {

    @Composable
    operator fun invoke(scope: ColumnScope, padding: PaddingValues) {
        // Runs on every composition, so readers of this state always get the padding most recently
        // passed in.
        bottomSheetBackHandler.value = padding

        // Reading state.value here subscribes this composable, so a change to it triggers
        // recomposition with the new flag.
        val dismissibleShowingSheet = state.value
        // An empty title counts as not showing; any non-empty title counts as showing.
        val isShowingSheet = title.isNotEmpty()

        // Arguments are positional, so their order must match showMapSheet's parameters; the last
        // two are always null.
        StationSheetEntries.showMapSheet(
            padding, stationSource, intSize, locationState, dismissibleShowingSheet,
            proxyAdapter, mapSheetAnimator, searchFlowState, callbacks2, callbacks,
            googlePlacesState, mapFlowState, mapFlowState2, searchFlowAction,
            isShowingSheet, isEnabled, provider, onDismiss, null, null
        )
    }
}
