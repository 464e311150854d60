/*
 * Reads the pager page and the list's visible items once, then makes at most one scrollToItem
 * call, or none when the page already sits inside the window.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

// Scrolls the indicator list so that the pager's current page stays visible
class ScrollToPageJob(
    val pagerState: PagerState,
    val controller: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentPage = pagerState.currentPage
        val visibleCount = controller.layoutInfo.visibleItemsInfo.size
        val lastVisible = controller.layoutInfo.visibleItemsInfo.lastOrNull()
        val lastVisibleIndex = if (lastVisible != null) lastVisible.index else 0
        val firstVisibleIndex = controller.firstVisibleItemIndex
        // With 5 visible items, last index 6 and first index 2: page 6 scrolls to 6 - 5 + 2 = 3,
        // page 3 scrolls to 2, pages 4 and 5 stay put, and page 0 clamps to 0.
        if (currentPage > lastVisibleIndex - 1) {
            controller.scrollToItem(currentPage - visibleCount + 2)
        } else if (currentPage <= firstVisibleIndex + 1) {
            val previous = currentPage - 1
            val target = if (previous < 0) 0 else previous
            controller.scrollToItem(target)
        }
    }
}
