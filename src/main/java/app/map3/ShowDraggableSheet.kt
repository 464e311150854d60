package app.map3

import app.ui.DraggableSheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Brings up the map's draggable sheet (the search results, see ClearActionRunner). The second
 * argument is the completion of the compiled lambda and is not used.
 */
internal class ShowDraggableSheet(
    private val sheetState: DraggableSheetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
