/*
 * Serves as a one-argument lambda whose kind decides how offsetState is read. Kind 0 expects a
 * LazyListScope receiver and a List in offsetState, and adds one item per element, rendered by
 * UserListItemContent kind 0. Other kinds expect a Density receiver and a Dp in offsetState, and
 * return a horizontal IntOffset. Kinds 1 and 2 differ only in sign. A value of the wrong type
 * throws on the cast.
 */
package userlist

import userlist.ListItemKey as Descriptor
import userlist.ProviderItemKey
import androidx.compose.foundation.lazy.LazyListScope
import app.dispatch.ListIndexLambda
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.components.asComposableOf

class UserListOffsetLambda(
    val offsetState: State<*>,
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(receiver: Any): Any {
        when (this.kind) {
            0 -> {
                val scope = receiver as LazyListScope
                val list = this.offsetState.value as List<*>
                val itemKey = ProviderItemKey(29, 0.toByte())
                // The list is read once, so count, key, contentType and content all see the same
                // list.
                scope.items(
                    count = list.size,
                    key = Descriptor(7, itemKey, list),
                    contentType = ListIndexLambda(4, list),
                    itemContent =
                        composableLambdaInstance(
                            -1091073711, true,
                            UserListItemContent(0, list),
                        ).asComposableOf(),
                )
                // Unit is returned because the Function1<Any, Any> signature demands a value.
                return Unit
            }
            1 -> {
                val density = receiver as Density
                val endOffset =
                    (this.offsetState.value as Dp).value
                // x in the upper 32 bits, y = 0 in the lower 32 bits
                return IntOffset((density.roundToPx(endOffset).toLong() shl 32) or (0L and 0xffffffffL))
            }
            else -> {
                val density = receiver as Density
                val endOffset =
                    (this.offsetState.value as Dp).value
                // Uses the same packing as kind 1 but negated. If roundToPx gives 16, x becomes
                // -16; toLong sign-extends it, and the shift keeps -16 in the upper 32 bits.
                return IntOffset(((-density.roundToPx(endOffset)).toLong() shl 32) or (0L and 0xffffffffL))
            }
        }
    }
}
