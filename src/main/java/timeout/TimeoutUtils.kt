package timeout

import J5.i0_2
import Oc.D0_2
import Oc.D_2
import Oc.J_2
import Oc.T_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object TimeoutUtils {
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
        } catch (e: D0_2) {
            // Return null if it's our exception, otherwise propagate it upstream
            if (e.X === coroutine) {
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
        
        val dh = J_2.d(coroutine.d0.context)
        // The coroutine itself is the scheduled Runnable, so its run() raises the timeout after
        // timeoutMillis.
        val handle = dh.W(coroutine.timeoutMillis, coroutine, coroutine.Z)
        D_2.l(coroutine, true, T_2(handle, 0))
        return i0_2.a(coroutine, false, coroutine, block)
    }
}
