/*
 * Forwards a compiled-form call to foundation's HorizontalPager. The pager's arguments come in
 * compiled order, followed by the composer, two changed ints and a defaults mask. The body reads
 * none of the last three. Any null argument is replaced by a fixed fallback in the body.
 * pageSpacing arrives as a raw float and is read as dp, so 8f becomes 8.dp. The page slot arrives
 * as a ComposableLambda and is invoked once for each page the pager composes.
 */
package pagers

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp
import app.ui.components.bridge

/** Compiled-form entries of foundation's pagers. */
object Pagers {
    /**
     * [HorizontalPager] with the arguments in compiled order; a null argument takes the pager's
     * default. [pageContent] is the compiled `PagerScope.(page) -> Unit` slot.
     */
    @JvmStatic
    fun HorizontalPager(
        state: PagerState,
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        pageSize: PageSize?,
        beyondViewportPageCount: Int,
        pageSpacing: Float,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: TargetedFlingBehavior?,
        userScrollEnabled: Boolean,
        reverseLayout: Boolean?,
        key: ((Int) -> Any)?,
        pageNestedScrollConnection: NestedScrollConnection?,
        pageContent: ComposableLambda,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = bridge(composer) {
        // The fallbacks are no padding, PageSize.Fill, vertical centring, no reverse layout, and
        // the pager's default fling and horizontal page nested-scroll connection for this state.
        // The trailing lambda casts its receiver to PagerScope and calls pageContent with the
        // scope, the page index, the current composer and 0 as changed bits.
        HorizontalPager(
            state = state,
            modifier = modifier ?: Modifier,
            contentPadding = contentPadding ?: PaddingValues(0.dp),
            pageSize = pageSize ?: PageSize.Fill,
            beyondViewportPageCount = beyondViewportPageCount,
            pageSpacing = pageSpacing.dp,
            verticalAlignment = verticalAlignment ?: Alignment.CenterVertically,
            flingBehavior = flingBehavior ?: PagerDefaults.flingBehavior(state),
            userScrollEnabled = userScrollEnabled,
            reverseLayout = reverseLayout ?: false,
            key = key,
            pageNestedScrollConnection = pageNestedScrollConnection
                ?: PagerDefaults.pageNestedScrollConnection(state, androidx.compose.foundation.gestures.Orientation.Horizontal),
        ) { page: Int -> pageContent.invoke(this as PagerScope, page, currentComposer, 0) }
    }
}
