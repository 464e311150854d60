package work.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/** Only the loaded states. */
fun <T : Any> Flow<ScreenState<T>>.filterSuccess(): Flow<Success<T>> = filterIsInstance<Success<T>>()

/** Maps the value every state holds; the kind of state (and an error) is kept. */
fun <T : Any, R : Any> Flow<ScreenState<T>>.mapSuccess(transform: (T) -> R): Flow<ScreenState<R>> =
    map { state ->
        when (state) {
            is Success -> Success(transform(state.value))
            is Loading -> Loading(state.value?.let(transform))
            is ErrorWithValue -> ErrorWithValue(state.value?.let(transform), state.error)
        }
    }

/** The values of the loaded states. */
fun <T : Any> successValues(flow: Flow<ScreenState<T>>): Flow<T> = flow.filterSuccess().map { it.value }
