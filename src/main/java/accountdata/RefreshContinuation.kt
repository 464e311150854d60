/*
 * Resume frame for owner.refresh: it keeps the delivered result and sets the sign bit of label
 * before re-entering refresh with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package accountdata

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshContinuation(
    private val owner: AccountRepository,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        // Re-entering refresh with this frame hands it the stored result and the flagged label.
        return owner.refresh(this)
    }
}
