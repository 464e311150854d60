/*
 * Picks the bottom-sheet content for the current map selection inside an animated content
 * transition. A SelectedStation target shows the station detail for its stationId; any other
 * target shows either the places search screen or the station list sheet, depending on
 * showPlacesSearch. All three branches size their sheet the same way: full width, a height from
 * the remaining screen height, then window-insets and IME padding, with contentPadding copied
 * through PaddingExtensions. Each branch sits in its own replace group. Callbacks handed down are
 * cached with rememberedValue, so a child gets the same instance until an input changes.
 */
package app.picker

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.charging.nav.PaddingExtensions
import app.charging4.Provider
import app.dispatch.showStationDetail
import app.flow.LocationState
import app.map3.StationActionHandler
import app.selection.MapSelection
import app.selection.SelectedStation
import app.stations.search.PlacesSearchCallbacks
import app.stations.search.PlacesSearchScreen
import app.stations.search.StationListSheet
import app.stations.search.StationListsState
import app.stations.search.StationSearchCallbacks
import app.ui.DraggableSheetState
import app.ui.ModalSheetComponents
import work.result.AnyScreenState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.windowInsetsPadding

/**
 * Holds every input that any of the three branches needs. Each branch reads only some of them, and
 * expandedState is only written, by the remembered setter.
 */
internal class AnimatedPickerContent(
        val windowInsets: WindowInsets,
        val contentPadding: PaddingValues,
        val modifier: Modifier,
        val detailListState: LazyListState,
        val locationState: LocationState,
        val firstDetailFlag: Boolean,
        val screenState: AnyScreenState,
        val onSelectionChange: (Any?) -> Unit,
        val onDetailAction: (Any?) -> Unit,
        val secondDetailFlag: Boolean,
        val provider: Provider?,
        val showPlacesSearch: Boolean,
        val listState: LazyListState,
        val stationSearchCallbacks: StationSearchCallbacks,
        val stationActionHandler: StationActionHandler,
        val placesSearchCallbacks: PlacesSearchCallbacks,
        val sheetState: DraggableSheetState,
        val stationListsState: StationListsState,
        val onFilterChange: (Any?) -> Unit,
        val onDismiss: () -> Unit,
        val expandedState: MutableState<Boolean>,
) : (AnimatedContentScope, MapSelection, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, target: MapSelection, composer: Composer, changed: Int) {
        // Only a SelectedStation target gets the detail view, and the smart cast lets this branch
        // read target.stationId.
        if (target is SelectedStation) {
            // Each branch opens and closes its own replace group under a distinct key, so
            // switching branches replaces the content instead of reusing another branch's slots.
            composer.startReplaceGroup(184843286)
            val density = composer.consume(LocalDensity)
            // getBottom returns pixels, which are converted to Dp with the current density. For
            // example, 48 px at density 2 gives 24 dp.
            val bottomInset = with(density) { windowInsets.getBottom(density).toDp() }
            // Only this branch bases the height on the window's bottom inset; the other two use
            // the bottom padding of contentPadding.
            val sheetHeight = ModalSheetComponents.remainingScreenHeight(bottomInset, composer)
            val sheetPadding = PaddingExtensions.copyPadding(contentPadding, Dp(0f), null, composer, 13)
            // Because the height is set before the insets and IME padding, those paddings shrink
            // the content inside the fixed height rather than making the sheet taller.
            val sheetModifier = Modifier.then(
                    modifier.fillMaxWidth().height(sheetHeight.dp),
                ).windowInsetsPadding(
                    windowInsets,
                ).imePadding()
            val onSelected = onSelectionChange
            // the close callback is rebuilt when the handler or the target changes
            val invalid = composer.changed(onSelected) or
                (((changed and 0x70) xor 0x30) > 32 && composer.changedInstance(target) || (changed and 0x30) == 32)
            // rememberedValue reads the next slot in order, so the close action and the expanded
            // setter must keep this order. Swapping them would hand each the other's cached
            // lambda.
            var closeAction = composer.rememberedValue()
            if (invalid || closeAction === Composer.Empty) {
                // The lambda captures target, so reusing a stale one would report the previous
                // selection on close.
                closeAction = { onSelected(target) }
                composer.updateRememberedValue(closeAction)
            }
            var expandedSetter = composer.rememberedValue()
            // The setter is remembered without any change check, so it keeps writing to the
            // expandedState captured the first time this group ran.
            if (expandedSetter === Composer.Empty) {
                expandedSetter = { expanded: Boolean -> expandedState.value = expanded }
                composer.updateRememberedValue(expandedSetter)
            }
            // onSelected is passed both directly and wrapped in closeAction, which calls it with
            // this target.
            showStationDetail(
                sheetPadding,
                detailListState,
                locationState,
                firstDetailFlag,
                screenState,
                onSelected,
                closeAction as () -> Unit,
                expandedSetter as (Boolean) -> Unit,
                onDetailAction,
                secondDetailFlag,
                provider,
                sheetModifier,
                composer,
                12582912,
                0,
                target.stationId,
            )
            composer.endReplaceGroup()
        } else {
            // Without a selected station, showPlacesSearch alone decides between the search screen
            // and the station list.
            if (showPlacesSearch) {
                composer.startReplaceGroup(186049713)
                // Here the height is based on contentPadding's bottom padding rather than the
                // window inset used in the detail branch.
                val sheetHeight = ModalSheetComponents.remainingScreenHeight(contentPadding.calculateBottomPadding(), composer)
                val sheetPadding = PaddingExtensions.copyPadding(contentPadding, Dp(0f), null, composer, 13)
                val sheetModifier = Modifier.then(
                        modifier.fillMaxWidth().height(sheetHeight.dp),
                    ).windowInsetsPadding(
                        windowInsets,
                    ).imePadding()
                PlacesSearchScreen(
                    listState,
                    stationSearchCallbacks,
                    stationActionHandler,
                    placesSearchCallbacks,
                    sheetPadding,
                    sheetState,
                    sheetModifier,
                    composer,
                    0,
                    0,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(186784258)
                val sheetHeight = ModalSheetComponents.remainingScreenHeight(contentPadding.calculateBottomPadding(), composer)
                val sheetPadding = PaddingExtensions.copyPadding(contentPadding, Dp(0f), null, composer, 13)
                val sheetModifier = Modifier.then(
                        modifier.fillMaxWidth().height(sheetHeight.dp),
                    ).windowInsetsPadding(
                        windowInsets,
                    ).imePadding()
                // onFilterChange is copied to a local, and that value is both checked for changes
                // and captured by the remembered lambda.
                val onFilter = onFilterChange
                val filterChanged = composer.changed(onFilter)
                var filterAction = composer.rememberedValue()
                // The two-argument filter action is rebuilt only when onFilterChange changes. It
                // forwards the first argument and drops the second.
                if (filterChanged || filterAction === Composer.Empty) {
                    filterAction = { filters: Any?, _: Any? -> onFilter(filters) }
                    composer.updateRememberedValue(filterAction)
                }
                // onDismiss is passed through unchanged rather than remembered, unlike the filter
                // callback.
                StationListSheet(
                    listState,
                    sheetPadding,
                    sheetState,
                    stationActionHandler,
                    stationListsState,
                    filterAction as (Any?, Any?) -> Unit,
                    onDismiss,
                    sheetModifier,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
        }
    }
}
