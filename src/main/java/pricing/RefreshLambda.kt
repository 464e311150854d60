/*
 * Runs the flow's fetch; RefreshScopeLambda starts it as the async refresh job.
 */
package pricing

internal class RefreshLambda(
    private val flow: BaseStationFlow
) {
    suspend fun invoke(): Any? {
        return flow.fetch()
    }
}
