/*
 * Supplies a LazyRow's content as a function object: invoking it with a LazyListScope adds
 * itemCount items, each rendered by ItemContentLambda built with 0, params and multiplier.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.lazy.LazyListState

/** Adds [itemCount] items to a LazyRow, each rendered by [ItemContentLambda]. */
internal class LazyRowContent(
    private val itemCount: Int,
    private val params: PagerState,
    private val multiplier: LazyListState,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // The null key makes Compose key items by position, so an item's remembered state follows
        // its index.
        p1.items(
            itemCount,
            null,
            itemContent = composableLambdaInstance(-60580504, true, ItemContentLambda(0, params, multiplier))
                .asComposableOf<@Composable LazyItemScope.(Int) -> Unit>(),
        )
    }
}
