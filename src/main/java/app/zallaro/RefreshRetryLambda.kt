/*
 * Builds a flow body that polls one process without end. Each round it emits a mapped charge state
 * and then pauses for an interval chosen by that state. Failures are counted in the tracker's
 * retryAttempt, which every successful round resets to 0.
 */
package app.zallaro

import app.charging.process.ZallaRoResult as ChargeState
import app.charging.process.ZallaRoStarted as ChargeStateCharging
import app.charging.process.ZallaRoReadyToConnect as ChargeStateError
import app.charging.process.ZallaRoFinished as ChargeStateFinished
import app.charging.process.ZallaRoUnknownState as ChargeStateIdle
import app.charging.process.ZallaRoIdleState as ChargeStatePending
import app.charging.process.ZallaRoFailure as ChargeStateUnavailable
import app.error2.ApiException as HttpStatusException
import app.zallaro.ZallaRoDetailsRepository as ZallaRoTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.ui2.ZallaRoMapper
import mappers.ChargeStateMapper
import app.api.enums.ZallaRoMode as ProcessType

internal fun ZallaRoTracker.refreshRetryLambda(): suspend FlowCollector<ChargeState>.() -> Unit = {
    while (true) {
        try {
            val dto = service.getZallaRo(
                id,
                ProcessType.CONTRACT,
            )
            val data = ZallaRoMapper.toDomain(dto)
            val result = ChargeStateMapper.toState(data.status, data)

            // ChargeStateCharging and ChargeStateError poll at the in-progress rate and
            // ChargeStatePending at the pending rate, while finished, unavailable and idle states
            // use the completed rate.
            val refreshInterval = when (result) {
                is ChargeStateFinished -> ZallaRoTracker.COMPLETED_REFRESH
                is ChargeStateCharging -> ZallaRoTracker.IN_PROGRESS_REFRESH
                is ChargeStateError -> ZallaRoTracker.IN_PROGRESS_REFRESH
                is ChargeStateUnavailable -> ZallaRoTracker.COMPLETED_REFRESH
                is ChargeStatePending -> ZallaRoTracker.PENDING_REFRESH
                is ChargeStateIdle -> ZallaRoTracker.COMPLETED_REFRESH
            }

            retryAttempt = 0

            emit(result)
            delay(refreshInterval)
        } catch (e: Exception) {
            // A 404 also raises the counter, but it goes straight to unavailable whatever the
            // count.
            val attempts = ++retryAttempt

            if (e is HttpStatusException && e.code == 404) {
                emit(ChargeStateUnavailable(null))
                delay(ZallaRoTracker.COMPLETED_REFRESH)
            } else if (attempts <= 3) {
                // As the guest's monitor: the first failures wait on in the ready state, with the error.
                emit(ChargeStateError(null, e))
                delay(ZallaRoTracker.IN_PROGRESS_REFRESH)
            } else {
                // From the fourth failure in a row onward the state becomes unavailable and
                // polling slows to the completed rate; the loop keeps running, so a later success
                // brings back normal states.
                emit(ChargeStateUnavailable(null))
                delay(ZallaRoTracker.COMPLETED_REFRESH)
            }
        }
    }
}
