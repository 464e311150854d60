/*
 * Bundles an API service and stationId, which StationDetailFlow fetches with, and a supervised
 * child of the given scope.
 */
package pricing

import app.api3.ChargeStationApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

class StationRepository(
    repoScope: CoroutineScope,
    val apiService: ChargeStationApi,
    val stationId: String
) {
    val scope = repoScope + SupervisorJob(repoScope.coroutineContext[Job])

}
