package app.flow2;

import Rc.n_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Collector that discards every value
public final class NoOpFlowCollector implements n_2 {
    public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

    /**
     * This never suspends and returns Unit at once.
     */
    @Override
    public final Object j(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
