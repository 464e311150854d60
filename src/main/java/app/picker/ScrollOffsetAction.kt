/*
 * Moves a draggable sheet when the map selection changes. With a selected station, the offset
 * becomes the sum of two measured heights plus the top content padding; otherwise it goes back to
 * the sheet's minimum offset.
 */
package app.picker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import app.map3.StationDetailUI
import app.selection.MapSelection
import app.selection.SelectedStation
import app.ui.DraggableSheetState
import kotlinx.coroutines.CoroutineScope

internal class ScrollOffsetAction(
        private val target: MapSelection,
        private val stationDetail: StationDetailUI?,
        private val contentPadding: PaddingValues,
        private val sheetState: DraggableSheetState,
        private val selectedState: State<Dp?>,
        private val otherState: State<Dp?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val hasSelectedStation = target is SelectedStation
        if (hasSelectedStation) {
            // With no station detail yet, or while either measured height is still null, the
            // offset is left as it is, so the action does nothing until both heights are known.
            if (stationDetail != null) {
                val stationState = selectedState.value
                val amenitiesState = otherState.value
                val topPadding = contentPadding.calculateTopPadding()
                if (stationState != null && amenitiesState != null) {
                    // For example, heights of 120 dp and 80 dp with a 24 dp top padding give
                    // setOffset(224 dp).
                    sheetState.setOffset(stationState + amenitiesState + topPadding)
                }
            }
        } else {
            // Any selection other than SelectedStation resets the sheet to minOffset, whether or
            // not a station detail exists.
            sheetState.setOffset(sheetState.minOffset)
        }
    }
}
