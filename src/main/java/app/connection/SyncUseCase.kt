package app.connection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.nav.NavRouteChargingStartUnauth
import app.charging.process.ZallaRoMonitorContract
import app.charging.process.ZallaRoRepoFactory
import app.charging.process.ZallaRoResult
import app.charging.process.ZallaRoStarted
import app.events.ChargeEvent
import app.review.ReviewPromptPolicy
import app.ui2.ChargingRoutes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * The start of a guest's charge process (NavRouteChargingStartUnauth): watches the process the
 * route names, starts it on the backend and tells the review prompt once it has started.
 */
class SyncUseCase(
    savedStateHandle: SavedStateHandle,
    zallaRoStore: ZallaRoRepoFactory,
    reviewPromptPolicy: ReviewPromptPolicy,
) : ViewModel() {

    private val zallaRoId: String =
        ChargingRoutes.createViewModelWithExtras(savedStateHandle, NavRouteChargingStartUnauth::class).zallaRoId

    private val monitor: ZallaRoMonitorContract = zallaRoStore.create(zallaRoId)

    /** The process status, null before the first poll. */
    val zallaRoStatus: StateFlow<ZallaRoResult?> = monitor.statusFlow

    val details: StateFlow<Any?> = monitor.detailsFlow

    /** Sends charge events to the review prompt. */
    class EventPublisher(private val policy: ReviewPromptPolicy) {
        fun publish(event: ChargeEvent) = policy.handleEvent(event)
    }

    val eventPublisher = EventPublisher(reviewPromptPolicy)

    /**
     * The commands of the process, named as their compiled callers call them: LoadingReportLambda
     * stops with startCharging() and then leaves, as ChargeStopJob; LoadingRunLambda retries with
     * invoke(), as ChargeStartJob.
     */
    inner class Commands {
        /** Sends the stop command (startRemote); the status follows by polling. */
        suspend fun startCharging() = monitor.startRemote()

        /** Asks the backend to try the process again (retry). */
        suspend operator fun invoke() = monitor.connect()
    }

    val dataKey = Commands()

    /** The watch of the status for the start event; stop() ends it when the screen is left. */
    class Watch(private val job: Job) {
        fun stop() = job.cancel()
    }

    // The first Started status counts once for the review prompt.
    val controller = Watch(
        monitor.statusFlow
            .filterIsInstance<ZallaRoStarted>()
            .take(1)
            .onEach { ChargeStartLambda(this)(it) }
            .launchIn(viewModelScope)
    )
}
