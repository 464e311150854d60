package pricing

import timeout.CoroutineLauncher
import timeout.Task

internal class ForceRefreshLambda(
    private val flow: BaseStationFlow,
    private val refreshJob: Task
) {
    suspend fun invoke() {
        // Loops until awaitTrigger returns true, then cancels the running fetch.
        while (!flow.trigger.awaitTrigger()) {}
        refreshJob.cancel(CoroutineLauncher.cancellation("Force Refresh", null))
    }
}
