/*
 * Serves a lazy list built over an ImmutableList in two roles chosen by kind. With kind 0 it
 * registers one item per entry, wiring ItemKeyLambda, ItemContentTypeLambda and
 * OperatorItemContent to the same list; with any other kind it acts as the key function, turning
 * an index into a combined key from that entry.
 */
package app.dispatch

import app.fenrelio.FilteredOperator
import app.dispatch.OperatorKeys
import app.dispatch.OperatorItemContent
import app.ui.components.asComposableOf
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.helpers.SharedHelpers
import kotlin.jvm.functions.Function1
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * With [kind] 0 this adds one lazy list item per entry of [items];
 * otherwise it maps an index of [items] to the key of that entry.
 */
class StationListLambda(
    val items: ImmutableList<*>,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {

            0 -> {
                val lazyListScope = p1 as LazyListScope
                val index = OperatorKeys(2)
                val list: List<*> = items
                val size = list.size
                val keyLambda = ItemKeyLambda(1, index, list)
                val contentTypeLambda = ItemContentTypeLambda(1, list)
                val itemContent = OperatorItemContent(1, list, list)
                // The item count is the list size, so an empty list adds no items, and keys,
                // content types and content all read the same list by index.
                lazyListScope.items(
                    size,
                    keyLambda,
                    contentTypeLambda,
                    composableLambdaInstance(
                        -1091073711, true,
                        itemContent
                    ).asComposableOf<@Composable LazyItemScope.(Int) -> Unit>()
                )
                return Unit
            }

            else -> {
                val intValue = p1 as Int
                val list: List<*> = items
                // The entry at the index must be a FilteredOperator, or the cast throws; its
                // bdewId and name are joined by SharedHelpers.combine into the key.
                return SharedHelpers.combine((list.get(intValue) as FilteredOperator).bdewId, (list.get(intValue) as FilteredOperator).name)
            }
        }
    }

}
