package app.flow3

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.stateIn
import work.result.ErrorWithValue
import work.result.IoFailure
import work.result.Loading
import work.result.ScreenState
import work.result.Success
import work.result.ValidationFailure
import work.result.fillMissingValue

/**
 * A flow that [block] builds, held as a state that starts over on [refresh]: Loading first, then a
 * Success per value, or an error (IllegalArgumentException as a validation failure, anything else
 * as an I/O failure); after [refresh] Loading keeps the value loaded before. [loadingKey] tags the
 * states in the log.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class RefreshingFlow<T : Any>(
    scope: CoroutineScope,
    private val loadingKey: String?,
    private val block: suspend () -> Flow<T>,
) {
    private val trigger = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }

    /** Whether the next Loading keeps the value loaded before: after [refresh], not after [clear]. */
    @Volatile private var keepValue = false

    val state: StateFlow<ScreenState<T>> = trigger
        .flatMapLatest {
            flow<ScreenState<T>> {
                emit(Loading(null))
                emitAll(block().map { Success(it) })
            }.catch { e ->
                if (e is CancellationException) throw e
                emit(ErrorWithValue(null, if (e is IllegalArgumentException) ValidationFailure(e) else IoFailure(e)))
            }
        }
        .runningReduce { last, next -> if (next is Loading && keepValue) last.fillMissingValue(next) else next }
        .onEach { if (loadingKey != null) Log.d(loadingKey, it.toString()) }
        .stateIn(scope, SharingStarted.WhileSubscribed(5_000), Loading(null))

    /** Builds the flow again, so the data loads anew. */
    fun refresh() {
        keepValue = true
        trigger.tryEmit(Unit)
    }

    /** Drops what was loaded (e.g. after the session ends) by loading anew. */
    fun clear() {
        keepValue = false
        trigger.tryEmit(Unit)
    }
}

fun <T : Any> refresher(
    scope: CoroutineScope,
    loadingKey: String? = null,
    block: suspend () -> Flow<T>,
): RefreshingFlow<T> = RefreshingFlow(scope, loadingKey, block)
