package app.operators

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The start of a load (for onStart): emits one Unit, so the first load runs without a reload
 * request. The constructor is the compiled callers' form (arity, continuation).
 */
class InitialLoadLambda(arity: Int, continuation: Continuation<*>?) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
    }
}
