@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package accountdata

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

internal class TariffsContinuation(
    private val owner: MappingCollector,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var downstream: FlowCollector<Any?>? = null
    var index: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this frame as resumed, so emitTariffs reuses it and clears the
        // bit instead of wrapping it again.
        this.label = label or Integer.MIN_VALUE
        // The value is null because a resumed call reads its state from this frame.
        return owner.j(null, this)
    }
}
