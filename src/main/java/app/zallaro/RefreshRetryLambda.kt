package app.zallaro

import charging.ChargeState
import charging.ChargeStateCharging
import charging.ChargeStateError
import charging.ChargeStateFinished
import charging.ChargeStateIdle
import charging.ChargeStatePending
import charging.ChargeStateUnavailable
import http.HttpStatusException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.ui2.ZallaRoMapper
import mappers.ChargeStateMapper
import requests.ProcessType

/**
 * Polls without end until the collector is cancelled; each state picks its own delay before the
 * next request.
 */
fun ZallaRoTracker.refreshRetryLambda(): suspend FlowCollector<ChargeState>.() -> Unit = {
    while (true) {
        try {
            val dto = service.getZallaRo(
                id,
                ProcessType.CONTRACT,
            )
            val data = ZallaRoMapper.toDomain(dto)
            val result = ChargeStateMapper.toState(data.status, data)

            val refreshInterval = when (result) {
                is ChargeStateFinished -> ZallaRoTracker.COMPLETED_REFRESH
                is ChargeStateCharging -> ZallaRoTracker.IN_PROGRESS_REFRESH
                is ChargeStateError -> ZallaRoTracker.IN_PROGRESS_REFRESH
                is ChargeStateUnavailable -> ZallaRoTracker.COMPLETED_REFRESH
                is ChargeStatePending -> ZallaRoTracker.PENDING_REFRESH
                is ChargeStateIdle -> ZallaRoTracker.COMPLETED_REFRESH
            }

            // Reset on success so only consecutive failures count toward the limit below.
            retryAttempt = 0

            emit(result)
            delay(refreshInterval)
        } catch (e: Exception) {
            val attempts = ++retryAttempt

            // A 404 reports the process as unavailable at once, whatever the attempt count.
            if (e is HttpStatusException && e.code == 404) {
                emit(ChargeStateUnavailable(null))
                delay(ZallaRoTracker.COMPLETED_REFRESH)
            } else if (attempts <= 3) {
                emit(ChargeStateError(null, e))
                delay(ZallaRoTracker.IN_PROGRESS_REFRESH)
            } else {
                emit(ChargeStateUnavailable(null))
                delay(ZallaRoTracker.COMPLETED_REFRESH)
            }
        }
    }
}
