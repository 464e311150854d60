package app.listing

import E0.e0_2
import Oc.z
import components.ListStateLambda
import flows.StateWriter
import m0.v_2

/** Collects a snapshot flow read from [listState] and writes each value into [target]. */
class StateCollectLambda(
    val listState: v_2,
    val target: e0_2,
) : suspend (z) -> Unit {

    /**
     * scope is not used. The flow is built anew on every invoke.
     */
    override suspend fun invoke(scope: z) {
        val flow = E0.c_2.p(ListStateLambda(listState, 1))
        flow.c(StateWriter(target, 1))
    }
}
