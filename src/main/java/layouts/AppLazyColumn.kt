/*
 * Wraps ColumnHelper.LazyList for callers that pass the column's settings in compiled order,
 * followed by composer, changed and a default mask. The body reads neither changed nor default; it
 * runs inside bridge with the caller's composer.
 */
package layouts

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.bridge
import app.ui3.ColumnHelper

/** The app's lazy column as compiled callers use it: its settings, composer, changed, default mask. */
object AppLazyColumn {
    /** [ColumnHelper.LazyList]; a null setting takes the column's default. */
    @JvmStatic
    fun column(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        reverseLayout: Boolean,
        unused: Any?,
        content: (LazyListScope) -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = bridge(composer) {
        // Only the modifier gets a fallback here. The other settings are handed on as they
        // arrived, null included, so LazyList decides what a null means.
        ColumnHelper.LazyList(
            modifier ?: Modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
            reverseLayout, unused, content,
        )
    }
}
