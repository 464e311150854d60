/*
 * Runs one suspendable step per call. invoke builds a fresh instance bound to the given
 * completion, copies in the state object and the event's packed value, and starts it.
 * invokeSuspend does work only when owner.u0 is true and owner.q0 is non-null. It then runs e0.d_2
 * inside coroutineScope and finishes once that scope completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package drawing

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.ui.geometry.Offset

class EmitSuspendLambda(
    private val owner: e0.k_2,
    continuation: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    var label = 0
    var scope: g0.w0_2? = null
    var timestamp = 0L

    override fun invoke(state: Any?, event: Any?, continuation: Any?): Any? {
        val gestureScope = state as g0.w0_2
        // Only the event's a field is kept, and it is stored as timestamp on the new instance.
        val timestamp = (event as Offset).a
        val completion = continuation as Continuation<Any?>
        // Both branches build the same instance apart from kind, which is only carried over to it.
        return when (kind) {
            0 -> {
                val created = EmitSuspendLambda(owner, completion, 0)
                created.scope = gestureScope
                created.timestamp = timestamp
                created.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val created = EmitSuspendLambda(owner, completion, 1)
                created.scope = gestureScope
                created.timestamp = timestamp
                created.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val target = owner
                if (target.u0) {
                    // Label 1 is set before the block starts, so a resume after it suspends only
                    // rethrows a failure and returns Unit.
                    label = 1
                    val source = target.q0
                    // A null q0 skips the block and finishes with Unit even though label is
                    // already 1.
                    if (source != null && (suspend { coroutineScope(e0.d_2(scope, timestamp, source, target, null)) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
