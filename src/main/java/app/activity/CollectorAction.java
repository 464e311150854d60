/*
 * Adapts a ThrottledFlow into a Flow that wraps the downstream collector before collecting.
 * caseIndex 0 uses a ResultTransformer and any other value uses a SuspendDispatch built with 18.
 * For every case index, the constructor only stores the source.
 */
package app.activity;

import app.connection.ThrottledFlow;

import app.theme.AppDefaultColors;

import app.transform.ResultTransformer;

import app.dispatch2.SuspendDispatch;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectorAction implements Flow {
    public final int caseIndex;
    public final ThrottledFlow source;

    public CollectorAction(ThrottledFlow source, int caseIndex) {
        this.caseIndex = caseIndex;
        switch (caseIndex) {
            case 1:
                this.source = source;
                break;
            default:
                AppDefaultColors defaultColors = AppDefaultColors.Default;
                this.source = source;
                break;
        }
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation spec) {
        int caseIndex = this.caseIndex;
        ThrottledFlow reactiveSource = this.source;
        Object collectResult;
        switch (caseIndex) {
            case 0:
                AppDefaultColors defaultColors = AppDefaultColors.Default;
                // A new wrapper is built on each collect call, so separate collections never share
                // one.
                ResultTransformer transformer = new ResultTransformer(collector);
                collectResult = reactiveSource.collect(transformer, spec);
                break;
            default:
                SuspendDispatch dispatch = new SuspendDispatch(collector, 18);
                collectResult = reactiveSource.collect(dispatch, spec);
                break;
        }
        // The suspension marker is passed back unchanged, and a finished collection returns Unit.
        return (collectResult != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collectResult);
    }
}
