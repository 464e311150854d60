package app.zallaro

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import app.api3.ZallaRoApi
import app.charging3.splitWorkSpec
import de.syletec.ladeapp.features.zallaro.impl.auth.StopZallaRoAuthWorker
import app.profile2.UserContext as StopAuthWorkerFactory
import app.charging.process.ZallaRoMonitorContract
import app.api.enums.ZallaRoMode
import app.charging.process.ZallaRoIdleState
import app.charging.process.ZallaRoResult
import app.ui2.toZallaRoDetails
import app.flow3.Refresher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ZallaRoDetailsRepository(
    scope: CoroutineScope,
    private val zallaRoApiService: ZallaRoApi,
    private val zallaRoId: String,
    private val stopZallaRoAuthWorkerFactory: StopAuthWorkerFactory
) : ZallaRoMonitorContract {

    var retryCount = 0

    /** The API and the process id, for the details loader (ZallaRoDetailsLambda). */
    val service: ZallaRoApi get() = zallaRoApiService
    val id: String get() = zallaRoId

    /** Consecutive failed polls of the status loop (RefreshRetryLambda); reset by a successful poll. */
    var retryAttempt: Int
        get() = retryCount
        set(value) {
            retryCount = value
        }

    /**
     * SupervisorJob keeps one failing child from cancelling the others, and this scope is separate
     * from the one passed in.
     */
    private val workScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val detailstore = Refresher(scope, "zallaRoDetails") {
        zallaRoApiService.getZallaRoDetails(zallaRoId, ZallaRoMode.CONTRACT).toZallaRoDetails()
    }
    override val detailsFlow = detailstore.stateFlow

    /**
     * With no replay or buffer, an emit with no collector is dropped, and with collectors it
     * suspends until each receives it.
     */
    private val ticks = MutableSharedFlow<Unit>()

    // Each tick (and the first subscription) restarts the polling of the status (refreshRetryLambda).
    override val statusFlow: StateFlow<ZallaRoResult?> =
        ticks.onStart { emit(Unit) }.transformLatest {
            // The chain is shared in workScope and stops 2 ms after the last subscriber leaves.
            // Until the first value arrives, readers see the idle state.
            emitAll(flow(refreshRetryLambda()))
        }.stateIn(workScope, SharingStarted.WhileSubscribed(2), ZallaRoIdleState())

    override suspend fun startRemote() {
        zallaRoApiService.stopZallaRo(zallaRoId)
        // This runs only after the API call returns. If that call throws, polling is not
        // restarted.
        ticks.emit(Unit)
    }

    override fun refresh() {
        detailstore.refresh()
    }

    /**
     * Hands the stop to StopZallaRoAuthWorker: unique work per charge process, tagged with the
     * process and the user ("user:" plus the id), so the user's logout cancels it.
     */
    override suspend fun stop() {
        val request = OneTimeWorkRequestBuilder<StopZallaRoAuthWorker>()
            .addTag(zallaRoId)
            .addTag("user:" + stopZallaRoAuthWorkerFactory.userId)
            .apply { splitWorkSpec(zallaRoId) }
            .build()
        stopZallaRoAuthWorkerFactory.store.enqueueUniqueWork("stop_charge_process_$zallaRoId", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    override suspend fun connect() = stopCharge()

    suspend fun stopCharge() {
        zallaRoApiService.retryZallaRo(zallaRoId)
        ticks.emit(Unit)
    }

    companion object {
        private val POLL_INTERVAL_SHORT: Duration = 3.toDuration(DurationUnit.SECONDS)
        private val POLL_INTERVAL_MEDIUM: Duration = 10.toDuration(DurationUnit.SECONDS)
        private val POLL_INTERVAL_LONG: Duration = 30.toDuration(DurationUnit.SECONDS)

        // The poll delays of the status loop by state: a process waiting to start is asked
        // often, a running one less, a finished or unknown one rarely.
        internal val PENDING_REFRESH: Duration get() = POLL_INTERVAL_SHORT
        internal val IN_PROGRESS_REFRESH: Duration get() = POLL_INTERVAL_MEDIUM
        internal val COMPLETED_REFRESH: Duration get() = POLL_INTERVAL_LONG
    }

}
