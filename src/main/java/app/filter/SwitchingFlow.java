/*
 * Flow wrapper that, on collect, wraps the downstream collector in an adapter chosen by caseIndex
 * and collects the source flow into it, so values from source reach the caller only through that
 * adapter. caseIndex and payload are fixed at construction and must agree, because cases 1, 2 and
 * 8 cast source or payload to specific types. All cases share one return rule: a suspension from
 * source.collect is passed up so the caller suspends too; otherwise collect completes with Unit.
 */
package app.filter;

import flow.CardStatus;
import kotlinx.coroutines.flow.FlowCollector;
import flow.FlowResult;
import flow.TransformedFlow;

import app.coroutines.LambdaDispatcher;
import app.data.PaymentViewModel;
import app.data.StationCollector;
import app.operator.OperatorSelector;
import app.transform.ResultTransformer;
import mapping.ResultMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchingFlow implements CardStatus {
    public final int caseIndex;
    public final CardStatus source;
    /**
     * Untyped argument for the adapter. Its expected type depends on caseIndex, and a mismatch
     * shows up as a ClassCastException only when collect runs.
     */
    public final Object payload;

    public SwitchingFlow(CardStatus source, Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        // Most cases build a LambdaDispatcher and differ only in the selector they give it: case 0
        // uses 3, 3 uses 5, 4 uses 6, 5 uses 8, 6 uses 10, 7 uses 11, 9 uses 15, 10 uses 16, 11
        // uses 17, 12 uses 18 and 13 uses 19.
        switch (this.caseIndex) {
            case 0:
                LambdaDispatcher emitter = new LambdaDispatcher(3, collector, payload);
                result = this.source.collect(emitter, continuation);
                // Any result other than COROUTINE_SUSPENDED means collection finished, so the
                // concrete result is replaced by Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 1:
                // Requires source to be a FlowResult and payload a ResultMapper; collection runs
                // through a ResultTransformer built from collector and payload.
                FlowResult emitter2 = (FlowResult) source;
                ResultTransformer emitter3 = new ResultTransformer(collector, (ResultMapper) payload);
                result = emitter2.collect(emitter3, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 2:
                TransformedFlow emitter4 = (TransformedFlow) source;
                // Requires a TransformedFlow source and a PaymentViewModel payload, both handed to
                // StationCollector together with a trailing 0.
                StationCollector emitter5 = new StationCollector(collector, (PaymentViewModel) payload, 0);
                result = emitter4.collect(emitter5, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 3:
                LambdaDispatcher emitter6 = new LambdaDispatcher(5, collector, payload);
                result = source.collect(emitter6, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 4:
                LambdaDispatcher emitter7 = new LambdaDispatcher(6, collector, payload);
                result = source.collect(emitter7, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 5:
                LambdaDispatcher emitter8 = new LambdaDispatcher(8, collector, payload);
                result = source.collect(emitter8, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 6:
                LambdaDispatcher emitter9 = new LambdaDispatcher(10, collector, payload);
                result = source.collect(emitter9, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 7:
                LambdaDispatcher emitter10 = new LambdaDispatcher(11, collector, payload);
                result = source.collect(emitter10, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 8:
                CardStatus flow = source;
                // payload must be a String here; a null payload passes the cast and reaches
                // OperatorSelector as null.
                OperatorSelector emitter11 = new OperatorSelector(collector, (String) payload, 0);
                result = flow.collect(emitter11, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 9:
                LambdaDispatcher emitter12 = new LambdaDispatcher(15, collector, payload);
                result = source.collect(emitter12, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 10:
                LambdaDispatcher emitter13 = new LambdaDispatcher(16, collector, payload);
                result = source.collect(emitter13, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 11:
                LambdaDispatcher emitter14 = new LambdaDispatcher(17, collector, payload);
                result = source.collect(emitter14, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 12:
                LambdaDispatcher emitter15 = new LambdaDispatcher(18, collector, payload);
                result = source.collect(emitter15, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 13:
                LambdaDispatcher emitter16 = new LambdaDispatcher(19, collector, payload);
                result = source.collect(emitter16, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            // Catches caseIndex 14 and above as well as negatives, all of which use selector 20.
            default:
                LambdaDispatcher emitter17 = new LambdaDispatcher(20, collector, payload);
                result = source.collect(emitter17, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
    }
}
