/*
 * Adapts a producer scope into a flow collector by sending each emitted value into its channel.
 */
package app.flow2;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Collector that sends every emitted value to the wrapped channel
public final class FlowCollectorWrapper implements FlowCollector {

    public final SendChannel flowCollector;

    public FlowCollectorWrapper(ProducerScope scope) {
        this.flowCollector = scope;
    }

    @Override
    public final Object emit(Object p, Continuation p2) {
        Object send = this.flowCollector.send(p, p2);
        // send suspends while the channel cannot take the value. The marker is passed on so the
        // emitter suspends too; otherwise emit returns Unit.
        return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
    }

}
