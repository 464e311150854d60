package pricing

import java.util.concurrent.CancellationException
import timeout.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

internal class RefreshScopeLambda(
    private val flow: BaseStationFlow
) {
    suspend fun invoke(scope: CoroutineScope): Any? {
        // The fetch and a force-refresh watcher run side by side. A force refresh cancels the
        // fetch, and the result is then null.
        val refreshJob = CoroutineLauncher.async(scope, null, RefreshLambda(flow)::invoke, 3)
        val forceJob = CoroutineLauncher.launch(scope, null, null, ForceRefreshLambda(flow, refreshJob)::invoke, 3)
        val result: Any?
        try {
            result = refreshJob.await()
        } catch (e: CancellationException) {
            return null
        }
        // The fetch finished normally, so the watcher is no longer needed.
        forceJob.cancel(null)
        return result
    }
}
