package app.listing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import components.ListStateLambda
import flows.StateWriter
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

/** Collects a snapshot flow read from [listState] and writes each value into [target]. */
class StateCollectLambda(
    val listState: LazyListState,
    val target: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * scope is not used. The flow is built anew on every invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = snapshotFlow(ListStateLambda(listState, 1))
        flow.collect(StateWriter(target, 1))
    }
}
