package pricing

import app.charging2.StationDetail as ChargeStation
import app.charging2.SettingsHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import work.result.ErrorWithValue
import work.result.IoFailure
import work.result.Loading
import work.result.ScreenState
import work.result.Success
import work.result.ValidationFailure
import kotlin.time.Duration

/**
 * Subclasses supply fetch(); the shared state flow loads, publishes the result and starts over,
 * restarting after any failure once setActive() sends a value.
 */
abstract class BaseStationFlow(coroutineScope: CoroutineScope) : SettingsHolder {

    // conflated signal channel; each value sent here ends the wait before the next fetch
    private val refreshTrigger = Channel<Boolean>(Channel.CONFLATED)

    /** The refresh requests, for helpers that wait for the next one. */
    internal val trigger = RefreshTrigger(refreshTrigger)

    abstract suspend fun fetch(): ChargeStation?

    val stateFlow: StateFlow<ScreenState<ChargeStation>> = run {
        // A child SupervisorJob ties the sharing to the caller's job, so cancelling the caller
        // stops it.
        val scope = coroutineScope + SupervisorJob(coroutineScope.coroutineContext[Job])
        flow<ScreenState<ChargeStation>> {
            try {
                while (true) {
                    emit(Loading(null))
                    // coroutineScope waits for any children fetch() starts; a null result emits no
                    // Success and loops back to Loading.
                    coroutineScope { fetch() }?.let { result ->
                        emit(Success(result))
                        withTimeoutOrNull(Duration.INFINITE) {
                            refreshTrigger.receive()
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "loading the station failed")
                // report the failure downstream, then let the flow end with it
                emit(
                    ErrorWithValue(
                        null,
                        when (e) {
                            is IllegalArgumentException -> ValidationFailure(e)
                            else -> IoFailure(e)
                        }
                    )
                )
                // Rethrowing hands the exception to retryWhen below.
                throw e
            }
        }.retryWhen { _, _ ->
            // after a failure, wait for a refresh request before starting again
            refreshTrigger.receive()
            // Every exception is retried, restarting from Loading.
            true
        }.stateIn(scope = scope, started = SharingStarted.WhileSubscribed(2000), initialValue = Loading(null))
    }

    override fun getSettings() = stateFlow

    override fun setActive(active: Boolean) {
        // trySend on a conflated channel never suspends and keeps only the latest value; the flow
        // ignores which value it was.
        refreshTrigger.trySend(active)
    }
}

/** Waits for the refresh requests of a [BaseStationFlow]; the value is the one setActive() sent. */
internal class RefreshTrigger(private val requests: Channel<Boolean>) {
    suspend fun awaitTrigger(): Boolean = requests.receive()
}
