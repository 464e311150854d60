/*
 * Animates the list so the item at index scrolls into place with a centring offset.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyListState

class ScrollToCenterAction(
    private val listState: LazyListState,
    private val index: Int,
    private val layoutWidth: Float,
) {
    suspend fun scrollToCenter() {
        val width = listState.layoutInfo.viewportSize.width
        // Viewport width is halved in integers; e.g. layoutWidth 300 and viewport 1001 give 150 -
        // 500 = -350.
        val offset = (layoutWidth/2 - width/2).toInt()
        listState.animateScrollToItem(
            index = index,
            scrollOffset = offset,
        )
    }
}
