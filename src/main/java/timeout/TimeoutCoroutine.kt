package timeout

import Oc.D0_2
import Oc.J_2
import Tc.s_2
import kotlin.coroutines.Continuation

/**
 * Coroutine that runs a timed block; when it is run as a [Runnable] after [timeoutMillis],
 * it cancels itself with a timeout exception.
 */
class TimeoutCoroutine<U, in T : U>(
    @JvmField val timeoutMillis: Long,
    uCont: Continuation<U> // unintercepted continuation
) : s_2<T>(uCont, uCont.context), Runnable { 

    override fun run() {
        J_2.d(Z).let {
            // cancel this coroutine with the timeout exception
            // so that it surfaces from awaitTimedBlock

            val se = D0_2("Timed out waiting for $timeoutMillis ms", this);

            // The exception carries this coroutine, so withTimeoutOrNull can tell its own timeout
            // from any other by identity.
            q(se)
        }
    }

    override fun U(): String = super.U() + "(timeMillis=$timeoutMillis)"
}
