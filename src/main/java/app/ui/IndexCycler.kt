/*
 * Runs a one-shot coroutine that waits 750 ms and then moves indexState one step forward, wrapping
 * at the size of ScreenComposables.cycleIcons. Each start goes through create, which copies the
 * state into a fresh instance, and then through invokeSuspend. invokeSuspend is entered once to
 * start the delay and again when the delay resumes it. The index moves once per start; the
 * coroutine does not loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.runtime.MutableIntState

class IndexCycler(
    val indexState: MutableIntState,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return IndexCycler(indexState, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope, continuation as Continuation<*>) as IndexCycler).invokeSuspend(Result.success(Unit))
    }

    // Waits 750 ms, then moves on to the next icon.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 1 means the delay was started and this call is its resume; any other nonzero label
        // is rejected.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            label = 1
            // When the delay completes without suspending, control falls through and the index
            // advances in the same call.
            if ((suspend { delay(750L) }).startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
        }
        val cycleItems = ScreenComposables.cycleIcons
        // The index wraps around: with 4 icons, index 3 becomes (3 + 1) % 4 = 0. cycleIcons must
        // not be empty, because % 0 on an Int throws ArithmeticException.
        indexState.setIntValue((indexState.getIntValue() + 1) % ScreenComposables.cycleIcons.size)
        return Unit
    }
}
