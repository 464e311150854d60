// AbortFlowException is internal to kotlinx.coroutines (the exception Flow.take aborts with).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.connection

import kotlinx.coroutines.flow.internal.AbortFlowException as a_2
import app.dispatch2.SuspendDispatch
import app.transform.ResultTransformer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Wraps an upstream flow and applies one of several fixed collectors, chosen by kind, each time
 * the flow is collected.
 */
class ThrottledFlow(
    private val upstream: Flow<Any?>,
    private val kind: Int
) : Flow<Any?> {

    /**
     * Each collect call collects upstream afresh through a new wrapper. Kinds 0 to 4 and 6 use
     * ResultTransformer with a fixed code, kinds 7 and above use SuspendDispatch, and kind 5
     * passes on only the first value.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any kind outside 0 to 16, including a negative one, falls to the final SuspendDispatch
        // branch.
        when (kind) {
            0 -> upstream.collect(ResultTransformer(collector, 4))
            1 -> upstream.collect(ResultTransformer(collector, 6))
            2 -> upstream.collect(ResultTransformer(collector, 13))
            3 -> upstream.collect(ResultTransformer(collector, 14))
            4 -> upstream.collect(ResultTransformer(collector, 17))
            5 -> {
                // With a limit of one, the first emitted value raises the count to 1 and the abort
                // is thrown at once.
                val count = Ref.IntRef()
                // A new object per collection, compared by identity, marks the abort thrown here
                // so it can be told apart from an abort belonging to another operator.
                val sentinel = Any()
                try {
                    // The first value is passed on, then the collection is aborted (Flow.take(1)).
                    upstream.collect { value ->
                        collector.emit(value)
                        // An empty upstream completes normally without emitting or aborting.
                        if (++count.element >= 1) throw a_2(sentinel)
                    }
                } catch (abort: a_2) {
                    // Only an abort raised for this collection ends it quietly.
                    if (abort.owner !== sentinel) {
                        throw abort
                    }
                }
            }
            6 -> upstream.collect(ResultTransformer(collector, 21))
            7 -> upstream.collect(SuspendDispatch(collector, 0))
            8 -> upstream.collect(SuspendDispatch(collector, 1))
            9 -> upstream.collect(SuspendDispatch(collector, 2))
            10 -> upstream.collect(SuspendDispatch(collector, 3))
            11 -> upstream.collect(SuspendDispatch(collector, 4))
            12 -> upstream.collect(SuspendDispatch(collector, 10))
            13 -> upstream.collect(SuspendDispatch(collector, 11))
            14 -> upstream.collect(SuspendDispatch(collector, 13))
            15 -> upstream.collect(SuspendDispatch(collector, 14))
            16 -> upstream.collect(SuspendDispatch(collector, 15))
            else -> upstream.collect(SuspendDispatch(collector, 22))
        }
    }
}
