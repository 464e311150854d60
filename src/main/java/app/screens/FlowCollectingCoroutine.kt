package app.screens

import app.core.ActionScope
import app.dispatch.LambdaDispatcher
import app.items.ItemList
import androidx.compose.runtime.snapshotFlow

internal class FlowCollectingCoroutine(
    private val repository: ActionScope,
    private val items: ItemList,
    private val callback: (Any?) -> Any?
) {
    /**
     * Each run builds a new emitter and flow from repository, so repeated calls collect separately
     * and suspend until collection ends.
     */
    suspend fun run() {
        val emitter = ListRoot(repository, 0)
        val flow = snapshotFlow(emitter)
        flow.c(LambdaDispatcher(4, items, callback))
    }
}
