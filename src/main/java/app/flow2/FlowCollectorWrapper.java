package app.flow2;

import Qc.w_2;
import Qc.z;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Collector that sends every emitted value to the wrapped channel
public final class FlowCollectorWrapper implements FlowCollector {

    public final z flowCollector;

    public FlowCollectorWrapper(w_2 scope) {
        this.flowCollector = scope;
    }

    /**
     * The suspended marker from f is passed back so the caller suspends. Any other result is
     * replaced by Unit.
     */
    @Override
    public final Object j(Object p, Continuation p2) {
        Object send = this.flowCollector.f(p, p2);
        return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
    }

}
