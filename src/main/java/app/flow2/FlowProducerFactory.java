package app.flow2;

import Qc.a_2;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.CoroutineContext;

/**
 * createFlow returns a producer for the given context, capacity and overflow policy.
 */
public interface FlowProducerFactory extends Flow {
    Flow createFlow(CoroutineContext coroutineContext, int capacity, a_2 bufferOverflow);
}
