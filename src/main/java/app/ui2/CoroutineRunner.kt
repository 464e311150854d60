/*
 * Starts a suspending block on a receiver without an interceptor and turns its immediate outcome
 * into a return value or a thrown exception. It returns COROUTINE_SUSPENDED when the block
 * suspends or when T reports Oc.D_2.e. The object below only holds a constant and three nullable
 * graphics fields that start as null.
 */
package app.ui2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

fun <T, R : Tc.s_2<*>> Tc.s_2<T>.runCoroutine(
    shouldThrow: Boolean,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Oc.K_2) {
        val cause = e.X
        this.S(Oc.p_2(cause, false))
        throw cause
    } catch (e: Throwable) {
        Oc.p_2(e, false)
    }
    if (result !== COROUTINE_SUSPENDED) {
        val completionNow = this.T(result)

        // still waiting for children to complete
        if (completionNow !== Oc.D_2.e) {
            this.n0()
            if (completionNow is Oc.p_2) {
                // When shouldThrow is false and the match below holds, the block's own result is
                // returned, or its cause is rethrown if that result was itself a failure.
                if (!shouldThrow) {
                    val cause = completionNow.a
                    // a timeout of this very coroutine yields the block's own result
                    if (cause is Oc.D0_2 && cause.X === this) {
                        if (result is Oc.p_2) {
                            throw result.a
                        }
                        return result
                    }
                }
                throw completionNow.a
            }
            return Oc.D_2.s(completionNow)
        }
    }
    return COROUTINE_SUSPENDED
}

public object CoroutineRunner {

    public const val initialState = 0

    @JvmField
    public var painter: ImageBitmap? = null

    @JvmField
    public var colorFilter: X0.b_2? = null

    @JvmField
    public var shader: CanvasDrawScope? = null

}
