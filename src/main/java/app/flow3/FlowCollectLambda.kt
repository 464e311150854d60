/*
 * Flow body that awaits block and emits its one result, so every collection calls block again.
 */
package app.flow3

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectLambda(
    private val block: suspend () -> Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(block())
    }

}
