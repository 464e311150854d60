/*
 * Wraps a no-argument suspend call that returns a ProviderMappingFlow over source.providers with
 * selector 0, without ever suspending. Each invoke builds a fresh instance through create and runs
 * it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package accountdata

import kotlin.coroutines.Continuation
import accountdata.ProfileRepository as AccountRepository
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class AddressesFlowLambda(
    private val source: AccountRepository,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return AddressesFlowLambda(source, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?): Any? {
        val invoked = create(p1 as Continuation<*>) as AddressesFlowLambda
        return invoked.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in by the caller before building the flow.
        result.getOrThrow()
        return ProviderMappingFlow(source.providers, source, 0)
    }
}
