package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber
import work.result.ErrorWithValue
import work.result.IoFailure
import work.result.ValidationFailure
import kotlin.coroutines.cancellation.CancellationException

/**
 * Ends the flow with an error state instead of failing its collectors: a failure upstream is
 * logged and emitted as ErrorWithValue (IllegalArgumentException as ValidationFailure, anything
 * else as IoFailure). Cancellation passes through.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.handleErrors(): Flow<Any?> = (this as Flow<Any?>).catch { e ->
    if (e is CancellationException) throw e
    Timber.e(e)
    emit(ErrorWithValue<Any>(null, if (e is IllegalArgumentException) ValidationFailure(e) else IoFailure(e)))
}
