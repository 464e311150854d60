package app.flow3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState
import work.result.Success
import work.result.combineStates

/** Every value of a plain flow as a loaded state. */
fun <T : Any> Flow<T>.asLoaded(): Flow<ScreenState<T>> = map { Success(it) }

/**
 * Pairs the latest states of both flows; an error on either side wins over loading, and the
 * pair is a Success only when both sides are.
 */
fun <A : Any, B : Any> Flow<ScreenState<A>>.combineLoaded(other: Flow<ScreenState<B>>): Flow<ScreenState<Pair<A, B>>> =
    combine(this, other) { a, b -> combineStates(a, b) }

/** Maps the pair a state holds, keeping the kind of state. */
fun <A : Any, B : Any, R : Any> Flow<ScreenState<Pair<A, B>>>.mapLoaded(transform: (A, B) -> R): Flow<ScreenState<R>> =
    map { state ->
        val mapped = state.value?.let { (a, b) -> transform(a, b) }
        when (state) {
            is Success -> Success(mapped!!)
            is Loading -> Loading(mapped)
            is ErrorWithValue -> ErrorWithValue(mapped, state.error)
        }
    }
