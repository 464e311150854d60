/*
 * Wraps a source flow so that each collection passes through a ResultTransformer built around the
 * downstream collector, using 16 for caseIndex 0 and 23 otherwise. collect suspends until the
 * source finishes, then returns Unit.
 */
package app.activity;

import app.transform.ResultTransformer;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectAction implements Flow {
    public final int caseIndex;
    public final Flow flow;

    public CollectAction(Flow flow, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector transformer, Continuation spec) {
        ResultTransformer resultTransformer;
        Object collected;
        int index = this.caseIndex;
        switch (index) {
            case 0:
                resultTransformer = new ResultTransformer(transformer, 16);
                collected = this.flow.collect(resultTransformer, spec);
                // If the source suspends, the COROUTINE_SUSPENDED marker is returned unchanged so
                // the caller suspends too; any other result becomes Unit.
                return (collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected);
            default:
                resultTransformer = new ResultTransformer(transformer, 23);
                collected = this.flow.collect(resultTransformer, spec);
                return (collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected);
        }
    }
}
