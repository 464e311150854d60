package app.charging;

import app.transform.ResultTransformer;

import flow.CardStatus;
import flow.StateSource;
import flow.ValueCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Flow that hands the upstream's values to a ResultTransformer wrapping the collector. */
public final class FlowAdapter implements CardStatus {
    public final StateSource upstream;
    public final int kind;

    public FlowAdapter(StateSource upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    /**
     * Every upstream value reaches the collector through a ResultTransformer. Kind 0 builds it
     * with 11, and any other kind builds it with 28.
     */
    public final Object collect(ValueCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.upstream.collect(new ResultTransformer(collector, 11), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.upstream.collect(new ResultTransformer(collector, 28), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
