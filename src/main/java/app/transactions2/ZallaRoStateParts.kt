package app.transactions2

import app.filter4.OperatorFilterCallbacks
import app.fenrelio.FilteredOperator
import app.selection.MapSelectionState
import app.ui.DraggableSheetState
import kotlinx.coroutines.CoroutineScope
import scan.ScannerRoute
import kotlin.coroutines.Continuation

/*
 * Pieces the callbacks of ZallaRoState call under their compiled names.
 */

/**
 * Brings the stations sheet back up (kind 5 of ZallaRoState, after the map's selection is cleared).
 * The completion is the compiled lambda's continuation slot; nothing reads it.
 */
class SheetStateBlock(
    private val sheetState: DraggableSheetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}

/** Adds [operator] to the operator filter. */
fun OperatorFilterCallbacks.onAddOperator(operator: FilteredOperator) = addFilteredOperator(operator)

/** Removes [operator] from the operator filter. */
fun OperatorFilterCallbacks.onRemoveOperator(operator: FilteredOperator) = removeFilteredOperator(operator)

/** Hides the selected station: the map has no selection afterwards. */
fun MapSelectionState.hide() = clearSelection()

/** The code a scan route carries on to the address form: its action. */
val ScannerRoute.code: String? get() = action
