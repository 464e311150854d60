package app.flow2;

import Qc.a_2;
import Rc.m_2;

import kotlin.coroutines.CoroutineContext;

/**
 * createFlow returns a producer for the given context, capacity and overflow policy.
 */
public interface FlowProducerFactory extends m_2 {
    m_2 createFlow(CoroutineContext coroutineContext, int capacity, a_2 bufferOverflow);
}
