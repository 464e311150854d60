/*
 * Gives the superclass a fixed upstream flow. k forwards collection to that flow, and i returns
 * it. h builds a copy around the same upstream with new context, capacity and overflow settings.
 */
package app.flow2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import Sc.g_2;
import Sc.i;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Channel flow that collects the wrapped upstream flow directly
public final class ChannelFlowProducer extends i {

    // Set bits in defaultsMask select the default for the matching argument
    public ChannelFlowProducer(Flow producer, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int defaultsMask) {
        // Bit 2 selects EmptyCoroutineContext, bit 4 a capacity of -3 and bit 8 SUSPEND. Mask 6
        // keeps only the passed overflow strategy, and bit 1 changes nothing.
        super((defaultsMask & 4) != 0 ? -3 : capacity, (defaultsMask & 8) != 0 ? a_2.SUSPEND : onBufferOverflow, producer, (defaultsMask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context);
    }

    @Override
    public final g_2 h(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Passes the inherited upstream d0 through the four-argument constructor, which applies no
        // defaults.
        return new ChannelFlowProducer(capacity, onBufferOverflow, d0, context);
    }

    public ChannelFlowProducer(int capacity, BufferOverflow onBufferOverflow, Flow producer, CoroutineContext context) {
        super(capacity, onBufferOverflow, producer, context);
    }

    @Override
    public final Flow i() {
        return d0;
    }

    @Override
    public final Object k(FlowCollector p, Continuation p2) {
        Object collect = d0.c(p, p2);
        // Passes the suspension marker on unchanged so the caller suspends; any other result
        // becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

}
