/*
 * A shared collector whose emit returns Unit at once, so collecting through it runs the upstream
 * for its effects only and never suspends on emit.
 */
package app.flow2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Collector that discards every value
public final class NoOpFlowCollector implements FlowCollector {
    public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
