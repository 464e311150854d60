/*
 * Holds the resume state for a suspending PollingRepository call. On resumption it stores the raw
 * result value, sets the top bit of i while keeping its lower bits, and calls repo.invoke again
 * with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.charging5

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import polling.PollingRepository

/** Continuation state of the repository's suspending call. */
internal class PollingContinuation(private val repo: PollingRepository, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var i: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.i = this.i or Int.MIN_VALUE
        return repo.invoke(null, this)
    }
}
