/*
 * Turns a StateFlow into a Flow whose collect wraps the downstream collector before subscribing to
 * the delegate, and kind picks the wrapper. Kinds 0, 1 and 2 wrap it in ResultTransformer with
 * codes 5, 8 and 9, and every other kind uses SuspendDispatch with code 12.
 */
package app.callbacks;

import app.transform.ResultTransformer;
import app.dispatch2.SuspendDispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class ContinuationDispatcher implements Flow {
    /**
     * Picks the collector wrapper in collect; negative values and values above 2 all fall to the
     * default branch.
     */
    public final int kind;
    public final StateFlow delegate;

    public ContinuationDispatcher(StateFlow delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int kind = this.kind;
        StateFlow flow = this.delegate;
        // Each branch returns COROUTINE_SUSPENDED whatever delegate.collect returned, because
        // collecting a StateFlow does not complete normally, so the caller only ever sees a
        // suspension.
        switch (kind) {
            case 0:
                ResultTransformer resultTransformer = new ResultTransformer(flowCollector, 5);
                flow.collect(resultTransformer, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                ResultTransformer resultTransformer2 = new ResultTransformer(flowCollector, 8);
                flow.collect(resultTransformer2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                ResultTransformer resultTransformer3 = new ResultTransformer(flowCollector, 9);
                flow.collect(resultTransformer3, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                SuspendDispatch suspendDispatch = new SuspendDispatch(flowCollector, 12);
                flow.collect(suspendDispatch, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
