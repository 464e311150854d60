/*
 * Resume frame for owner.filter: it stores the delivered result, sets the sign bit of label to
 * flag a resumption, then re-enters filter with this frame and null or 0 elsewhere.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package accountdata

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FilterContinuation(
    private val owner: AccountRepository,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return owner.filter(null, null, null, 0, this)
    }
}
