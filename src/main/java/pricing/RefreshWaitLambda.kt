/*
 * Suspends until the flow's trigger fires and returns whatever awaitTrigger returns.
 */
package pricing

internal class RefreshWaitLambda(
    private val flow: BaseStationFlow
) {
    suspend fun invoke(): Any {
        return flow.trigger.awaitTrigger()
    }
}
