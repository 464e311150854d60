package app.ui.components

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

// Scrolls the indicator list so that the pager's current page stays visible
class ScrollToPageJob(
    val pagerState: p0.H_2,
    val controller: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentPage = pagerState.j()
        val visibleCount = controller.g().k.size
        val lastVisible = pc.e_2.J(controller.g().k) as m0.g_2?
        val lastVisibleIndex = if (lastVisible != null) (lastVisible as m0.n_2).a else 0
        val firstVisibleIndex = controller.d.b.g()
        // When the current page is past the second-to-last visible item, the list scrolls so that
        // page lands second-to-last. With 5 visible and page 10, it scrolls to 7, showing 7 to 11.
        if (currentPage > lastVisibleIndex - 1) {
            controller.c(e0.j0_2.Default, m0.r_2(controller, currentPage - visibleCount + 2, 0, null))
        } else if (currentPage <= firstVisibleIndex + 1) {
            // Near the start, the list scrolls so one earlier page stays in view, clamped at 0 for
            // page 0.
            val previous = currentPage - 1
            val target = if (previous < 0) 0 else previous
            controller.c(e0.j0_2.Default, m0.r_2(controller, target, 0, null))
        }
    }
}
