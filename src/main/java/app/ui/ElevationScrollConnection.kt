package app.ui

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Follows the scrolling of a screen's content for its bottom bar: the bar is raised while
 * [canScrollForward] says there is more content below it. Each scroll event re-reads it.
 */
class ElevationScrollConnection(private val canScrollForward: () -> Boolean) : NestedScrollConnection {
    private var scrollEvents by mutableIntStateOf(0)

    /** Whether the bottom bar should be raised above the content. */
    val elevated by derivedStateOf {
        scrollEvents
        canScrollForward()
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        scrollEvents++
        return Offset.Zero
    }
}
