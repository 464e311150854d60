/*
 * Flow body that sends exactly one Unit to the given collector.
 */
package app.flow3

import kotlinx.coroutines.flow.FlowCollector

class EmitUnitLambda : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
    }

}
