/*
 * Lets a LambdaDispatcher continue after suspending: on resumption the outcome is saved in result,
 * Int.MIN_VALUE is ORed into label, and the dispatcher is invoked again with null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map3

import app.coroutines.LambdaDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation(
    @JvmField val dispatcher: LambdaDispatcher,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return dispatcher.invoke(null, this)
    }
}
