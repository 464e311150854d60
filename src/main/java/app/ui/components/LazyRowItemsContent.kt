/*
 * When called with a `LazyListScope`, this adds `mode` items, each drawn by one `LazyItemContent`
 * built from the index range, the shape and three color values. Item keys come from a `UnitLambda`
 * created on each call.
 */
package app.ui.components

import app.dispatch.UnitLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Adds [mode] items to a LazyRow, each drawn by [LazyItemContent].
 */
class LazyRowItemsContent(
    val mode: Int,
    val startIndex: Int,
    val endIndex: Int,
    val textStyle: Shape,
    val primaryColor: Long,
    val secondaryColor: Long,
    val accentColor: Long
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val lazyListScope = p1 as LazyListScope

        val unit = UnitLambda(9)

        val contentFactory = LazyItemContent(
            startIndex,
            endIndex,
            mode,
            textStyle,
            primaryColor,
            secondaryColor,
            accentColor
        )

        // The count here is `mode` and the keys come from `UnitLambda(9)`. LazyList requires these
        // keys to be distinct across its items.
        @Suppress("UNCHECKED_CAST")
        lazyListScope.items(
            mode,
            unit as (Int) -> Any,
            itemContent = { index -> with(contentFactory) { Item(index) } }
        )

        return Unit
    }
}
