/*
 * Pushes translated text from view-translation responses into semantics nodes through their
 * text-substitution action, and builds the charging map screen. The screen derives its visibility
 * flags from two sources: whether a map selection exists and whether the bottom sheet is expanded.
 * Those flags decide which back handler is active and whether the sheet is shown, and they are
 * passed with the callbacks into the scaffold's controls, header, sheet and map slots. Collapsing
 * the search clears focus and the query. The sheet state, selection state, list state and padding
 * holder are shared by several slots.
 */
package app.ui.map

import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import camera.MapCameraPositionState
import charging.AdapterStationSearchViewModel
import charging.ChargeProcessPreview15
import filter.CurrentReading
import kotlinx.coroutines.launch
import app.flow.LocationState
import mapscreen.ProfileState
import mapscreen.ProxyAdapterState
import mapscreen.ResolverState
import mapscreen.baseline
import app.location2.LocationPermissionState
import places.MapChangeListener
import search.ChargingMapState
import search.PermissionsState
import search.VerificationOverlayScreen
import app.selection.MapSelection
import sheet.MapSheetScaffold
import sheet.MapSheetState
import station.ChargingMapSelection
import station.MenuDetails

/**
 * Walks every entry of the sparse array; a null anywhere along the chain (response, translated
 * value, text, entry, node, property, action) skips that entry, so a partial response updates only
 * the nodes it can reach.
 */
fun S0.c_2.applyViewTranslations(responses: LongSparseArray<ViewTranslationResponse>) {

    val size = responses.size()

    // Iterates by position rather than by key because the keys are sparse; keyAt maps each
    // position back to its key.
    for (index in 0 until size) {

        val key = responses.keyAt(index)

        val response = responses.get(key)

        if (response != null) {

            val translatedValue = B1.c_2.j(response)

            if (translatedValue != null) {

                val text = translatedValue.text

                if (text != null) {

                    // The response key, narrowed to Int, picks the entry from b(); if there is no
                    // entry, nothing is updated for that key.
                    val nodeWithBounds = b()[key.toInt()]

                    if (nodeWithBounds != null) {

                        val node = nodeWithBounds.semanticsNode

                        if (node != null) {

                            val props = node.unmergedConfig

                            // Only the node's own unmerged config is checked, so a substitution
                            // action declared on a merged descendant is not used.
                            val property = props.getOrNull(SemanticsActions.SetTextSubstitution)

                            if (property != null) {

                                val action = property.action

                                if (action != null) {

                                    // The text is flattened to a plain String, so any spans in the
                                    // translated CharSequence are dropped before it is wrapped.
                                    action(AnnotatedString(text.toString()))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Main map screen.
 *
 * Provides:
 * - Map with controls on top of it
 * - Search header with quick filters
 * - Station overview/detail content in a bottom sheet
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChargingMapScreen(
    mapCameraPositionState: MapCameraPositionState,
    mapSelectionState: MapSelection,
    updateSearchQuery: (String) -> Unit,
    query: String,
    onSearch: (String) -> Unit,
    locationPermissionState: LocationPermissionState?,
    locationState: LocationState,
    stationOverviewSheetState: ChargingMapState,
    markerState: ProxyAdapterState,
    mapUiState: ResolverState,
    searchResults: PermissionsState,
    onStationSelected: (String) -> Unit,
    placesSearchResults: VerificationOverlayScreen,
    placeResult: MapChangeListener?,
    onClearResolvedPlaceClicked: () -> Unit,
    stationDetail: ChargingMapSelection,
    zallaRo: ChargeProcessPreview15?,
    onStationDetailActionClicked: (MenuDetails) -> Unit,
    quickFilter: CurrentReading,
    isFilterActive: Boolean,
    onShowAllFiltersClicked: () -> Unit,
    onQuickFilterClicked: (String) -> Unit,
    onFindMyLocationClicked: () -> Unit,
    onQrCodeClicked: () -> Unit,
    onProfileClicked: () -> Unit,
    onActiveZallaRoClicked: () -> Unit,
    onNavigateToFavorites: () -> Unit,
    onSaveLastViewedStation: (String?) -> Unit,
    isSheetVisible: Boolean,
    fullName: baseline?,
    provider: AdapterStationSearchViewModel?,
    profileState: ProfileState,
    modifier: Modifier = Modifier,
    sheetState: MapSheetState,
) {

    // This scope is tied to the composition and runs the suspending sheet collapse from the back
    // handler; it is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val selection = mapSelectionState.selection

    // Restarts on every selection change and cancels the previous run, so the camera effect only
    // ever acts on the latest selection.
    LaunchedEffect(selection) {
        ChargingMapScreenEffect(mapSelectionState, mapCameraPositionState)
    }

    // Wrapping this in derivedStateOf means readers recompose only when the expanded flag actually
    // flips, not on every sheet state change.
    val isSearchExpanded = remember {
        derivedStateOf { sheetState.isExpanded }
    }

    val showSearchBar = remember {
        // showSearchBar and showSheet are exact complements: a null selection with a collapsed
        // sheet shows the bar, and any other combination shows the sheet.
        derivedStateOf { mapSelectionState.selection == null && !isSearchExpanded.value }
    }

    val hasSelection = remember {
        // Expanding the search hides the selection flag even while a selection exists, so the
        // selection's back handler gives way to the collapse handler.
        derivedStateOf { mapSelectionState.selection != null && !isSearchExpanded.value }
    }

    val showSheet = remember {
        derivedStateOf { mapSelectionState.selection != null || isSearchExpanded.value }
    }

    // Back collapses the expanded search only while the keyboard is hidden
    val collapseSearchOnBack = if (isSearchExpanded.value) !WindowInsets.isImeVisible else false

    // The two back handlers are never enabled together: this one needs the sheet expanded and the
    // other needs it collapsed. While the keyboard is up, both stay disabled and back goes to the
    // keyboard first.
    BackHandler(enabled = collapseSearchOnBack) {
        coroutineScope.launch { sheetState.collapse() }
    }

    // Back clears the selection only while the keyboard is hidden
    val clearSelectionOnBack = if (hasSelection.value) !WindowInsets.isImeVisible else false

    BackHandler(enabled = clearSelectionOnBack) {
        // Clearing the selection turns hasSelection and showSheet false, which disables this
        // handler on the next composition.
        mapSelectionState.clearSelection()
    }

    val focusManager = LocalFocusManager.current

    // Also runs on the first composition, so a screen that starts collapsed clears focus and
    // empties the query too; any route to collapsing does the same.
    LaunchedEffect(isSearchExpanded.value) {
        if (!isSearchExpanded.value) {
            focusManager.clearFocus()
            updateSearchQuery("")
        }
    }

    val listState = rememberLazyListState()

    val isListScrolled = remember {
        // True only while expanded and past the first item. For example, an index of 0 gives false
        // even when the first item is partly scrolled off.
        derivedStateOf { isSearchExpanded.value && listState.firstVisibleItemIndex > 0 }
    }

    // Starts at zero and is handed to the sheet content as the holder itself, not its value.
    val contentPadding = remember {
        mutableStateOf(PaddingValues(horizontal = 0.dp, vertical = 0.dp))
    }

    // Reading the value here subscribes this composable, and the scaffold receives a plain
    // Boolean.
    val sheetVisible = showSheet.value

    MapSheetScaffold(
        modifier = modifier,

        controls = {
            MapControls(
                mapCameraPositionState,
                onFindMyLocationClicked,
                onQrCodeClicked,
                zallaRo,
                onActiveZallaRoClicked,
            )
        },

        state = sheetState,

        header = {
            MapSearchHeader(
                isSheetVisible,
                fullName,
                mapSelectionState,
                coroutineScope,
                sheetState,
                placeResult,
                onClearResolvedPlaceClicked,
                onProfileClicked,
                updateSearchQuery,
                onSearch,
                query,
                quickFilter,
                isFilterActive,
                stationDetail,
                onShowAllFiltersClicked,
                onQuickFilterClicked,
                profileState,
                showSearchBar.value,
                isSearchExpanded.value,
                isListScrolled.value,
                hasSelection.value,
            )
        },

        sheetContent = {
            StationSheetContent(
                query,
                sheetState,
                listState,
                locationState,
                mapSelectionState,
                mapUiState,
                stationOverviewSheetState,
                searchResults,
                placesSearchResults,
                onStationSelected,
                stationDetail,
                onStationDetailActionClicked,
                onSaveLastViewedStation,
                isSheetVisible,
                provider,
                onNavigateToFavorites,
                contentPadding,
                isSearchExpanded.value,
            )
        },

        sheetVisible = sheetVisible,

        mapContent = {
            MapContent(
                sheetState,
                mapCameraPositionState,
                mapSelectionState,
                locationPermissionState,
                placeResult,
                markerState,
            )
        },
    )
}
