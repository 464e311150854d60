package app.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import work.result.ErrorWithValue
import work.result.Loadable
import work.result.Loading
import work.result.ScreenState
import work.result.Success

/** The value each state holds, null while there is none. */
fun <T : Any> Flow<ScreenState<T>>.data(): Flow<T?> = map { it.value }

/**
 * Maps the value of each state, keeping the kind of state. A loaded state whose value maps to
 * null counts as still loading.
 */
fun <T : Any, R : Any> Flow<ScreenState<T>>.mapResource(transform: (T) -> R?): Flow<ScreenState<R>> =
    map { state ->
        val mapped = state.value?.let(transform)
        when (state) {
            is Success -> Loadable(mapped)
            is Loading -> Loading(mapped)
            is ErrorWithValue -> ErrorWithValue(mapped, state.error)
        }
    }
