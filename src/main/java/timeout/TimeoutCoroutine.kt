@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package timeout

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.Continuation

/**
 * Coroutine that runs a timed block; when it is run as a [Runnable] after [timeoutMillis],
 * it cancels itself with a timeout exception.
 */
internal class TimeoutCoroutine<U, in T : U>(
    @JvmField val timeoutMillis: Long,
    uCont: Continuation<U> // unintercepted continuation
) : ScopeCoroutine<T>(uCont.context, uCont), Runnable {

    override fun run() {
        context.delay.let {
            // cancel this coroutine with the timeout exception
            // so that it surfaces from awaitTimedBlock

            val se = TimeoutCancellationException("Timed out waiting for $timeoutMillis ms", this)

            // The exception carries this coroutine, so withTimeoutOrNull can tell its own timeout
            // from any other by identity.
            cancelCoroutine(se)
        }
    }

}
