/*
 * Continuation that records the result it is resumed with, sets the sign bit on its label, and
 * re-enters LambdaDispatcher.emit with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map3

import app.coroutines.LambdaDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryContinuation(
    @JvmField val dispatcher: LambdaDispatcher,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * The last result it was resumed with, held for emit to read. It starts as success(null).
     */
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the continuation as resumed before re-entering the dispatcher.
        label = label or Int.MIN_VALUE
        return dispatcher.emit(null, this)
    }
}
