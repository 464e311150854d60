package app.actions

import app.charging.process.ZallaRoMonitorContract
import app.start.ChargeProcessesScreenViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The two transformLatest bodies of ZallaRoViewModel, by [kind] (the numbers of the merged
 * suspend-lambda class they were taken out of); a newer upstream value cancels the running body.
 *  - 0: [receiver] is the view model, each value its charge-process repository: the repository's
 *    status is copied into the view model's chargeStateFlow, and each update goes downstream as
 *    Unit.
 *  - 13: [receiver] is the start request, each value a (re)start trigger: the request's flow runs
 *    again and its values go downstream as screen states.
 */
class ChargeProcessTransforms(
    val receiver: Any?,
    val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = receiver as ZallaRoViewModel
                // A StateFlow never completes, so this runs until the next repository arrives.
                (value as ZallaRoMonitorContract).statusFlow.collect { status ->
                    viewModel.chargeStateFlow.value = status
                    collector.emit(Unit)
                }
            }
            // Each run is wrapped on its own (loading, then the process or the error), so a failed
            // request leaves the trigger waiting for the next try.
            13 -> collector.emitAll(FlowSteps.wrapFlow(ChargeFlowSteps((receiver as ChargeProcessesScreenViewModel).startFlow(), 2)))
            else -> throw IllegalArgumentException("Unknown transform $kind")
        }
    }
}
