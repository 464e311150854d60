/*
 * Shaped as a retryWhen predicate: logs the cause and attempt, waits for the next trigger, then
 * always returns true so the flow retries.
 */
package pricing

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class RetryErrorLambda(
    private val flow: BaseStationFlow
) {
    suspend fun invoke(collector: FlowCollector<Boolean>, cause: Throwable, attempt: Long): Boolean {
        Timber.d(cause, "Retrying the station flow (attempt %d)", attempt)
        flow.trigger.awaitTrigger()
        return true
    }
}
