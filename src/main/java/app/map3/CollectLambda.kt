/*
 * Two-argument suspend lambda that emits the held location provider into the flow collector it is
 * started with, and then completes. Each start goes through invoke, which calls create to make a
 * fresh instance with its own label and collector, so the original can serve as a template many
 * times. invokeSuspend is a two-state machine. Label 0 performs the emit. Label 1 is the resume
 * after that emit suspended, and it only rethrows a failure. MapActionLambda case 1 passes it to
 * StartFlow as the start action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.map3

import kotlinx.coroutines.flow.FlowCollector
import location.LocationProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/** Emits [locationProvider] into the collector it is started with. */
internal class CollectLambda(
    @JvmField val locationProvider: LocationProvider,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var collector: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Only locationProvider carries over; the new instance is bound to completion and starts
        // at label 0.
        val lambda = CollectLambda(locationProvider, completion as Continuation<Any?>)
        lambda.collector = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as FlowCollector<*>?, p2 as Continuation<*>) as CollectLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val downstream = collector as FlowCollector<Any?>?
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            // The field is cleared before emitting, so the reference is not held while suspended;
            // the local downstream still carries it into the call.
            collector = null
            label = 1
            // COROUTINE_SUSPENDED from emit is passed up, and the caller later resumes this
            // instance through the label 1 branch.
            if ((downstream!!::emit as (Any?, Continuation<Unit>) -> Any?)(locationProvider, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
