package app.stations.search

import androidx.compose.foundation.lazy.LazyListState
import app.ui.DraggableSheetState
import app.ui.SheetPosition as SheetValue

// Scrolls the list back to its first item unless the sheet is fully expanded.
suspend fun ExpandSheetCoroutineAlt(sheetState: DraggableSheetState, listState: LazyListState) {
    if (sheetState.content != SheetValue.EXPANDED) {
        // Jumps to the first item without animation; an expanded sheet keeps its position.
        listState.scrollToItem(0)
    }
}
