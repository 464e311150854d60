package app.stations.search

import androidx.compose.foundation.lazy.LazyListState
import app.ui.DraggableSheetState
import app.ui.SheetPosition as SheetValue

// Scrolls the list back to its first item unless the sheet is fully expanded.
suspend fun ExpandSheetCoroutine(sheetState: DraggableSheetState, listState: LazyListState) {
    if (sheetState.content != SheetValue.EXPANDED) {
        // scrollToItem jumps without animation, so the top shows immediately.
        listState.scrollToItem(0)
    }
}
