/*
 * Runs one fetch as an async job next to a watcher that cancels it on a force refresh; a cancelled
 * fetch yields null, otherwise the watcher is cancelled and the fetch result returned.
 */
package pricing

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class RefreshScopeLambda(
    private val flow: BaseStationFlow
) {
    suspend fun invoke(scope: CoroutineScope): Any? {
        val refreshJob = scope.async { RefreshLambda(flow).invoke() }
        val forceJob = scope.launch { ForceRefreshLambda(flow, refreshJob).invoke() }
        val result: Any?
        try {
            result = refreshJob.await()
        } catch (e: CancellationException) {
            return null
        }
        forceJob.cancel(null)
        return result
    }
}
