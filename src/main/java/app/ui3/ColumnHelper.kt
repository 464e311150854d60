/*
 * Wraps Compose's LazyColumn for the list screens in three entry points that expose different sets
 * of settings. Each one forwards to the library composable by its full name. Any setting a caller
 * leaves out falls back to a default: a fresh remembered list state, zero padding, and the
 * library's own defaults for the rest. LazyList takes its settings as nullable and turns each null
 * into one of those same defaults.
 */
package app.ui3

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The lazy columns of the app's list screens. */
object ColumnHelper {

    /**
     * This entry point exposes only modifier, state and padding, so the items are laid out top to
     * bottom without reversal.
     */
    @Composable
    fun LazyColumn(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        content: LazyListScope.() -> Unit,
    ) {
        // The full package name is needed here because an unqualified LazyColumn would resolve to
        // this member and call itself forever.
        androidx.compose.foundation.lazy.LazyColumn(modifier, state, contentPadding, content = content)
    }

    /** A lazy column of [content] with [verticalArrangement] between its items. */
    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        content: LazyListScope.() -> Unit,
    ) {
        // The arrangement is passed by name because the library call's fourth positional parameter
        // is reverseLayout.
        androidx.compose.foundation.lazy.LazyColumn(
            modifier, state, contentPadding, verticalArrangement = verticalArrangement, content = content,
        )
    }

    /**
     * A lazy column with every setting in the order its callers pass them; null picks the
     * default. [unused] is a slot no caller fills.
     */
    @Composable
    fun LazyList(
        modifier: Modifier,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        reverseLayout: Boolean,
        unused: Any?,
        content: LazyListScope.() -> Unit,
    ) {
        // When reverseLayout is true and no arrangement is given, the items are packed against the
        // bottom edge instead of the top.
        androidx.compose.foundation.lazy.LazyColumn(
            modifier = modifier,
            state = state ?: rememberLazyListState(),
            contentPadding = contentPadding ?: PaddingValues(0.dp),
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement ?: if (reverseLayout) Arrangement.Bottom else Arrangement.Top,
            horizontalAlignment = horizontalAlignment ?: Alignment.Start,
            flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
            content = content,
        )
    }
}
