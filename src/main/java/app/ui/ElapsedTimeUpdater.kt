/*
 * Runs an endless coroutine that writes the Duration since startTime into elapsedState, then
 * suspends until the next whole second of elapsed time and repeats. create makes a fresh copy for
 * each start, and invoke starts that copy. invokeSuspend is re-entered through the continuation
 * after each delay, and label tells a first start apart from a resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.time.Duration
import java.time.OffsetDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.runtime.MutableState

internal class ElapsedTimeUpdater(
    val elapsedState: MutableState<Any?>,
    val startTime: OffsetDateTime,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ElapsedTimeUpdater(elapsedState, startTime, completion as Continuation<Any?>)
    }

    /**
     * Always reports suspension, since invokeSuspend only ever returns COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        (create(scope as CoroutineScope, continuation as Continuation<*>) as ElapsedTimeUpdater).invokeSuspend(Result.success(Unit))
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    // Refreshes the elapsed time right after each whole second, forever.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.throwOnFailure()
        var delayMillis: Long
        do {
            val duration = Duration.between(startTime, OffsetDateTime.now())
            elapsedState.value = duration

            // getNano is the fraction of the second, from 0 to 999,999,999, so its millisecond
            // part runs from 0 to 999. At 5.300 s elapsed this gives 1000 - 300 = 700 ms, so the
            // next update lands at 6.000 s.
            delayMillis = 1000L - ((elapsedState.value as Duration).getNano() / 1000000 % 1000)
            label = 1
        } while ((suspend { delay(delayMillis) }).startCoroutineUninterceptedOrReturn(this) != suspended)
        return suspended
    }
}
