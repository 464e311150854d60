package components

import androidx.compose.foundation.lazy.LazyListState

/**
 * A read of [listState] for snapshotFlow, chosen by [kind]: 0 the index of the first visible item,
 * 1 whether the list is scrolled away from its top (e.g. to lift the top bar or offer a jump back).
 */
class ListStateLambda(private val listState: LazyListState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> listState.firstVisibleItemIndex
        else -> listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
    }
}
