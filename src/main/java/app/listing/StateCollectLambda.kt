package app.listing

import androidx.compose.runtime.MutableState as e0_2
import kotlinx.coroutines.CoroutineScope
import components.ListStateLambda
import flows.StateWriter
import androidx.compose.foundation.lazy.LazyListState as v_2
import androidx.compose.runtime.snapshotFlow

/** Collects a snapshot flow read from [listState] and writes each value into [target]. */
class StateCollectLambda(
    val listState: v_2,
    val target: e0_2<Any?>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * scope is not used. The flow is built anew on every invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = snapshotFlow(ListStateLambda(listState, 1))
        flow.collect(StateWriter(target, 1))
    }
}
