package app.transactions2

import app.selection.MapSelectionState
import app.ui.DraggableSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A click of the map's search (map3 ScreenContent). Kind 5, the search field activated: the
 * selected station gives way to the search and the sheet comes up for its results.
 */
class TransactionsActionLambda(
    val selection: MapSelectionState,
    val scope: CoroutineScope,
    val sheetState: DraggableSheetState,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selection.clearSelection()
        scope.launch { sheetState.show() }
    }
}
