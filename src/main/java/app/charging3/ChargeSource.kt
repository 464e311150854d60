/*
 * Polls an abstract fetch() every ten seconds and exposes each outcome as a shared StateFlow of
 * loading, success or error values. Emitting into requests cancels the running loop and starts a
 * new one at once.
 */
package app.charging3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import work.result.ErrorWithValue
import work.result.IoFailure
import work.result.Loading
import work.result.Success
import work.result.ValidationFailure
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalCoroutinesApi::class)
internal abstract class ChargeSource {

    /**
     * Has no replay or buffer, so an emit while nothing collects state is dropped.
     */
    public val requests: MutableSharedFlow<Unit> = MutableSharedFlow()

    /**
     * onStart starts the first loop without a request. WhileSubscribed keeps polling for 5 s after
     * the last collector leaves. With infinite replay expiration, new collectors still see the
     * last value.
     */
    public val state: StateFlow<Any> = requests
        .onStart { emit(Unit) }
        .flatMapLatest {
            // Each request restarts the polling loop
            flow<Any> {
                while (true) {
                    // A loading value is emitted before every fetch, including repeated ones.
                    emit(Loading(null))
                    try {
                        val charges: List<*> = fetch()
                        emit(Success(charges))
                    } catch (e: Exception) {
                        Timber.e(e)
                        // An IllegalArgumentException becomes a ValidationFailure and any other
                        // exception becomes an IoFailure.
                        val error = if (e is IllegalArgumentException) ValidationFailure(e) else IoFailure(e)
                        emit(ErrorWithValue(null, error))
                    }
                    // The delay runs after both success and failure, so errors are retried on the
                    // same interval.
                    delay(timeout)
                }
            }
        }
        .stateIn(
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
            SharingStarted.WhileSubscribed(5.seconds, Duration.INFINITE),
            Loading(null),
        )


    public abstract suspend fun fetch(): List<*>

    public companion object {

        public val timeout: Duration = 10.seconds
    }
}
