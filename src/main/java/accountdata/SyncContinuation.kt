/*
 * Resume frame for owner.sync: it records the result, sets the sign bit of label, then calls sync
 * again with this frame and null for the three other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package accountdata

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SyncContinuation(
    private val owner: AccountRepository,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return owner.sync(null, null, null, this)
    }
}
