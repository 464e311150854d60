/*
 * Acts as a callback that passes UI events to the view model by kind. Kind 0 selects a station
 * through the sheet state, and any other kind moves to a place prediction. Work is launched and
 * not awaited.
 */
package app.map3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import places.PlacePrediction
import app.selection.SelectedStation
import app.ui.DraggableSheetState

internal class StationEventHandler(
    val scope: CoroutineScope,
    val viewModel: MapViewModel,
    val helper: DraggableSheetState,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val station = value as SelectedStation
                scope.launch {
                    viewModel.selectStation(station, helper)
                }
            }

            else -> {
                val prediction = value as PlacePrediction
                scope.launch {
                    helper.collapse()
                }
                // The query is cleared at once. The collapse and the camera move run as separate
                // coroutines on different scopes, with no order between them.
                viewModel.updateQuery("")
                viewModel.viewModelScope.launch {
                    viewModel.moveToPrediction(prediction)
                }
            }
        }
        return Unit
    }
}
