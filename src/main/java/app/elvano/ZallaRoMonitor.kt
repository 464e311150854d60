/*
 * Polls one ad-hoc charge process and publishes its state, and also exposes a refreshable details
 * stream. statusFlow runs a loop that fetches the process, maps the response to a result, emits
 * it, then waits a delay chosen by that result. The loop and its catch block share the
 * failureCount field. Each remote action emits on a trigger flow, which cancels the running loop
 * and starts a fresh poll at once. enqueueStopWork hands a stop request to WorkManager as
 * background work.
 */
package app.elvano

import android.app.Application
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.api.enums.ZallaRoMode
import app.api3.ZallaRoApi
import app.charging.process.ZallaRoFailure
import app.charging.process.ZallaRoFinished
import app.charging.process.ZallaRoIdleState
import app.charging.process.ZallaRoMonitorContract
import app.charging.process.ZallaRoReadyToConnect
import app.charging.process.ZallaRoResult
import app.charging.process.ZallaRoStarted
import app.charging.process.ZallaRoUnknownState
import app.charging3.splitWorkSpec
import app.charging4.ZallaRoType
import app.flow3.Refresher
import app.ui2.ZallaRoMapper
import app.ui2.ZallaRoUtils
import app.ui2.toZallaRoDetails
import de.syletec.ladeapp.features.zallaro.impl.unauth.StopZallaRoUnauthWorker
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import app.error2.ApiException as HttpException
import app.error2.code

class ZallaRoMonitor(
    private val zallaRoId: String,
    coroutineScope: CoroutineScope,
    private val apiService: ZallaRoApi,
    private val application: Application,
) :
    ZallaRoMonitorContract {
    /**
     * The trigger has no replay or buffer, so an emit with no active collector is dropped. That
     * loss does no harm, because each new subscription starts polling through onStart.
     */
    private val channel = MutableSharedFlow<Unit>()
    private val detailsStateFlow =
        Refresher(coroutineScope, "zallaRoDetails") {
            apiService
                .getZallaRoDetails(zallaRoId, ZallaRoMode.ADHOC)
                .toZallaRoDetails()
        }
    override val detailsFlow = detailsStateFlow.stateFlow

    /**
     * Counts consecutive failed polls. Any successful poll resets it to zero, so only an unbroken
     * run of errors reaches the retry limit.
     */
    private var failureCount = 0

    // Polling starts on subscription and restarts whenever a new trigger is emitted
    @OptIn(ExperimentalCoroutinesApi::class)
    override val statusFlow: StateFlow<ZallaRoResult?> =
        channel.onStart { emit(Unit) }.flatMapLatest {
            flow<ZallaRoResult> {
                while (true) {
                    try {
                        val zallaRo =
                            apiService
                                .getZallaRo(
                                    zallaRoId,
                                    zallaRoType = ZallaRoMode.ADHOC
                                )
                                .let { ZallaRoMapper.toZallaRo(it) }

                        val result =
                            ZallaRoUtils.createChargeState(zallaRo.status, zallaRo)

                        // Polling is fast (3 s) while idle or waiting to connect, medium (10 s)
                        // while started, and slow (30 s) for unknown, finished or failed states.
                        val pollDelay = when (result) {
                            is ZallaRoIdleState -> SHORT_DELAY
                            is ZallaRoUnknownState -> LONG_DELAY
                            is ZallaRoReadyToConnect -> SHORT_DELAY
                            is ZallaRoStarted -> MEDIUM_DELAY
                            is ZallaRoFinished -> LONG_DELAY
                            is ZallaRoFailure -> LONG_DELAY
                        }

                        failureCount = 0
                        emit(result)

                        // A trigger emission cancels this delay through flatMapLatest, so a remote
                        // action shows up without waiting up to 30 seconds.
                        delay(pollDelay)

                    } catch (e: Exception) {
                        // The count also rises on a 404, though that branch does not check it.
                        failureCount++
                        // A missing charge process is final; other errors are retried a few times
                        if (e is HttpException && e.code() == 404) {
                            emit(ZallaRoFailure())
                            delay(LONG_DELAY)
                        } else if (failureCount <= MAXIMUM_RETRIES) {
                            emit(ZallaRoReadyToConnect(error = e))
                            delay(SHORT_DELAY)
                        } else {
                            emit(ZallaRoFailure())
                            delay(LONG_DELAY)
                        }
                    }
                }
            }
        }
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = ZallaRoIdleState()
            )

    override fun refresh() {
        detailsStateFlow.refresh()
    }

    override suspend fun startRemote() {
        apiService.stopZallaRo(zallaRoId)
        // With active collectors this emit suspends until they take it, then polling restarts
        // immediately.
        channel.emit(Unit)
    }

    suspend fun stopRemote() {
        apiService.retryZallaRo(zallaRoId)
        channel.emit(Unit)
    }

    override suspend fun connect() = stopRemote()

    fun enqueueStopWork() {

        // The work name is unique per process id and uses APPEND, so a request for the same id
        // runs after an earlier pending one instead of replacing it.
        WorkManager.getInstance(application).enqueueUniqueWork(
            "stop_charge_process_$zallaRoId",
            ExistingWorkPolicy.APPEND,
            OneTimeWorkRequestBuilder<StopZallaRoUnauthWorker>()
                .apply { splitWorkSpec(zallaRoId) }
                .build()
        )

    }


    companion object {
        private const val MAXIMUM_RETRIES = 3
        private val SHORT_DELAY = 3.seconds
        private val MEDIUM_DELAY = 10.seconds
        private val LONG_DELAY = 30.seconds
    }
}
