package app.flowutils

import app.flow3.combineLoaded
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import work.result.ErrorWithValue
import work.result.IoFailure
import work.result.ScreenState
import work.result.mapSuccess

/** Builders of the screen-state flows of the view models. */
object FlowBuilders {

    /** [flow] with a failure of its source turned into an error state instead of an exception. */
    fun <T : Any> wrapFlow(flow: Flow<ScreenState<T>>): Flow<ScreenState<T>> =
        flow.catch { e ->
            if (e is CancellationException) throw e
            emit(ErrorWithValue(null, IoFailure(e)))
        }

    /** The latest states of both flows as one state of their pair (see combineLoaded). */
    fun <A : Any, B : Any> zipFlows(flow1: Flow<ScreenState<A>>, flow2: Flow<ScreenState<B>>): Flow<ScreenState<Pair<A, B>>> =
        flow1.combineLoaded(flow2)

    /** Maps the value each state holds with [transform], keeping the kind of state. */
    fun <T : Any, R : Any> mapFlowToResult(flow: Flow<ScreenState<T>>, transform: (T) -> R): Flow<ScreenState<R>> =
        flow.mapSuccess(transform)
}
