/*
 * Emits a single ChargesFlowCollector value, constructed with null, into the given flow collector.
 */
package app.map3

import work.result.Loading as ChargesFlowCollector

internal class ResetLambda {
    suspend operator fun invoke(scope: kotlinx.coroutines.flow.FlowCollector<ChargesFlowCollector<*>?>) {
        scope.emit(ChargesFlowCollector<Any>(null))
    }
}
