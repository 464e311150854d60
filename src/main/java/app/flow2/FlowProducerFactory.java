/*
 * A flow that can build a new flow for a given coroutine context, capacity and overflow strategy.
 */
package app.flow2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.CoroutineContext;

public interface FlowProducerFactory extends Flow {
    Flow createFlow(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow);
}
