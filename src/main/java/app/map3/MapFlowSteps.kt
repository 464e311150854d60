@file:Suppress("UNCHECKED_CAST")

package app.map3

import app.flow3.RefreshingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import work.result.Loading

/*
 * The flow steps of the map screen's view model in the form its compiled lambdas call them:
 * [MapActionLambda] is a transformLatest block written as a state machine, so it passes its own
 * continuation to the suspending calls, and its blocks are plain (collector, value, continuation)
 * functions rather than typed suspend lambdas.
 */

/** A flow of any values, as the map's compiled steps declare them. */
internal typealias ValueFlow = Flow<Any?>

/** A flow of search results, as case 9 of [MapActionLambda] declares it. */
internal typealias DataFlow = Flow<Any?>

/** A flow of station detail states, as case 2 of [MapActionLambda] declares it. */
internal typealias ObservableFlow = Flow<Any?>

/** The flow of the one [value]; [kind] is the number the compiled callers pass (5). */
internal fun ValueFlow(value: Any?, kind: Int): Flow<Any?> = flowOf(value)

/** [flow], preceded by what the compiled `onStart` block [action] (collector, continuation) emits. */
internal fun StartFlow(action: Any, flow: Flow<*>): Flow<Any?> =
    (flow as Flow<Any?>).onStart(action as suspend FlowCollector<Any?>.() -> Unit)

/** The cold flow whose body is the compiled `flow { }` block [body] (collector, continuation). */
internal fun LambdaFlow(body: Any): Flow<Any?> = flow(body as suspend FlowCollector<Any?>.() -> Unit)

/** transformLatest with a [MapActionLambda] block (a compiled (collector, value, continuation) function). */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun <T> Flow<T>.transformLatest(block: MapActionLambda): Flow<Any?> =
    transformLatest(block as suspend FlowCollector<Any?>.(T) -> Unit)

/** transformLatest with a [MapFilterLambda] block (collector, value). */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun <T> Flow<T>.transformLatest(block: MapFilterLambda): Flow<Any?> =
    transformLatest(block as suspend FlowCollector<Any?>.(T) -> Unit)

/** The suspending flow operators as [MapActionLambda]'s state machine calls them. */
internal object MapFlowOps {

    /**
     * Emits all of [flow] into [collector] as a suspension point of the state machine [continuation]:
     * returns COROUTINE_SUSPENDED, or Unit when the flow completed at once; on suspension
     * [continuation] is resumed when the flow completes.
     */
    fun emitAll(collector: FlowCollector<Any?>?, flow: Flow<*>, continuation: Continuation<*>): Any? =
        (suspend { collector!!.emitAll(flow as Flow<Any?>) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** transformLatest with a compiled block (collector, value, continuation). */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun flatMapLatest(flow: Flow<*>, block: Any): Flow<Any?> =
        (flow as Flow<Any?>).transformLatest(block as suspend FlowCollector<Any?>.(Any?) -> Unit)

    fun flowOn(flow: Flow<*>, context: CoroutineContext): Flow<Any?> = (flow as Flow<Any?>).flowOn(context)
}

/** The flow sources of [MapActionLambda]. */
internal object MapFlowBuilders {

    /** The flow of the one value the compiled suspend block [block] (continuation) returns. */
    fun fromSuspend(block: Any): Flow<Any?> = flow { emit((block as suspend () -> Any?).invoke()) }

    /** [flow], starting with a Loading state while its first value is on the way. */
    fun withStart(flow: Flow<*>): Flow<Any?> = (flow as Flow<Any?>).onStart { emit(Loading<Any>(null)) }

    /** The states of a refreshing source. */
    fun toValueFlow(source: RefreshingFlow<*>): Flow<Any?> = source.state

    /** A flow taken as it is. */
    fun toValueFlow(source: Flow<*>): Flow<Any?> = source as Flow<Any?>
}
