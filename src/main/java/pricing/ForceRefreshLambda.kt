/*
 * Loops until flow.trigger.awaitTrigger() returns true, then cancels refreshJob with a "Force
 * Refresh" cancellation so the running fetch is abandoned.
 */
package pricing

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CancellationException

internal class ForceRefreshLambda(
    private val flow: BaseStationFlow,
    private val refreshJob: Deferred<Any?>
) {
    suspend fun invoke() {
        while (!flow.trigger.awaitTrigger()) {}
        refreshJob.cancel(CancellationException("Force Refresh", null))
    }
}
