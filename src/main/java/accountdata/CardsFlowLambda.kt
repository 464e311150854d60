/*
 * Same shape as AddressesFlowLambda, but builds the ProviderMappingFlow over source.providers with
 * selector 1. invoke treats its argument as the completion, binds a new instance to it through
 * create and runs invokeSuspend once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package accountdata

import kotlin.coroutines.Continuation
import accountdata.ProfileRepository as AccountRepository
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CardsFlowLambda(
    private val source: AccountRepository,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return CardsFlowLambda(source, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?): Any? {
        val invoked = create(p1 as Continuation<*>) as CardsFlowLambda
        return invoked.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before any flow is built.
        result.getOrThrow()
        return ProviderMappingFlow(source.providers, source, 1)
    }
}
