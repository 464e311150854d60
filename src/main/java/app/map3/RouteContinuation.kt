/*
 * Resumption hook for a SuspendDispatch call. invokeSuspend copies the outcome into result and
 * makes label negative by ORing Int.MIN_VALUE. It then returns whatever dispatch yields when
 * called again with this.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map3

import app.dispatch2.SuspendDispatch
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteContinuation(
    @JvmField val dispatch: SuspendDispatch,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return dispatch.invoke(null, this)
    }
}
