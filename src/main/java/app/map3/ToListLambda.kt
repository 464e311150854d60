/*
 * One-argument suspend lambda that loads station previews for a fixed list of ids through
 * viewModel.stationsRepo and converts them with ListFactory.toList. MapActionLambda case 12 wraps
 * it with fromSuspend. Label 0 starts the load and returns COROUTINE_SUSPENDED if the load
 * suspends. Label 1 takes the loaded value from the resume result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.map3

import app.charging4.StationId
import app.ui3.ListFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/** Loads the station previews for [ids] and returns them as a list. */
internal class ToListLambda(
    @JvmField val viewModel: MapViewModel,
    @JvmField val ids: ArrayList<StationId>,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // The copy shares the same ids list object rather than a duplicate of it.
        return ToListLambda(viewModel, ids, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as ToListLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val previews: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            // After throwOnFailure the result is a success, so getOrNull yields the loaded
            // previews.
            previews = result.getOrNull()
        } else {
            result.throwOnFailure()
            val stationsRepo = viewModel.stationsRepo
            label = 1
            previews = (stationsRepo::loadPreviews as (Any?, Continuation<Any?>) -> Any?)(ids, this)
            if (previews === suspended) {
                return suspended
            }
        }
        // The direct and resumed paths both reach this line, where previews is cast to Iterable
        // before conversion.
        return ListFactory.toList(previews as Iterable<*>)
    }
}
