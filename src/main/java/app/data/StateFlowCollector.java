/*
 * A Flow that forwards collection to a ThrottledFlow, wrapping the downstream collector in a
 * StationCollector bound to the PaymentViewModel. Mode 0 builds that wrapper with variant 1 and
 * any other mode with variant 2. Every element of the throttled flow therefore passes through the
 * StationCollector before it reaches the caller's collector.
 */
package app.data;

import app.connection.ThrottledFlow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateFlowCollector implements Flow {
    public final int mode;
    public final ThrottledFlow flow;
    public final PaymentViewModel viewModel;

    public StateFlowCollector(ThrottledFlow throttledFlow, PaymentViewModel paymentViewModel, int i) {
        this.mode = i;
        this.flow = throttledFlow;
        this.viewModel = paymentViewModel;
    }

    @Override // Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                StationCollector stationCollector = new StationCollector(collector, this.viewModel, 1);
                Object result = this.flow.collect(stationCollector, continuation);
                // If the inner collect suspends, the COROUTINE_SUSPENDED marker is handed back
                // unchanged so the caller suspends too. Any other result is replaced by Unit,
                // since collect completes with no value.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                StationCollector stationCollector2 = new StationCollector(collector, this.viewModel, 2);
                // Same return rule as mode 0: the suspension marker passes through, and any other
                // result becomes Unit.
                Object result2 = this.flow.collect(stationCollector2, continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
            }
        }
    }
}
