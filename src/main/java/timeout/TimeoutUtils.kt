@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package timeout

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.disposeOnCompletion
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturnIgnoreTimeout
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal object TimeoutUtils {
    /**
     * Runs [block] with a timeout of [timeMillis] milliseconds.
     *
     * Returns the result of [block], or null when [timeMillis] is not positive
     * or when the timeout is reached first.
     */
    public suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend TimeoutCoroutine<T?, T>.() -> T): T? {
        // A non-positive timeout returns null without running block.
        if (timeMillis <= 0L) return null
        var coroutine: TimeoutCoroutine<*, *>? = null
        try {
            return suspendCoroutineUninterceptedOrReturn { uCont ->
                val timeoutCoroutine = TimeoutCoroutine<T?, T>(timeMillis, uCont)
                // Kept for the identity check below, so a timeout raised for any other coroutine
                // is rethrown, not swallowed.
                coroutine = timeoutCoroutine
                awaitTimedBlock(timeoutCoroutine, block)
            }
        } catch (e: TimeoutCancellationException) {
            // Return null if it's our exception, otherwise propagate it upstream
            if (e.coroutine === coroutine) {
                return null
            }
            throw e
        }
    }

    fun <U, T : U> awaitTimedBlock(
        coroutine: TimeoutCoroutine<U, T>,
        block: suspend TimeoutCoroutine<U, T>.() -> T
    ): Any? {
        // schedule delayed task that will cancel the `coroutine` with the timeout exception
        
        val dh = coroutine.uCont.context.delay
        // The coroutine itself is the scheduled Runnable, so its run() raises the timeout after
        // timeoutMillis.
        val handle = dh.invokeOnTimeout(coroutine.timeoutMillis, coroutine, coroutine.context)
        coroutine.disposeOnCompletion(handle)
        return coroutine.startUndispatchedOrReturnIgnoreTimeout(coroutine, block)
    }
}
