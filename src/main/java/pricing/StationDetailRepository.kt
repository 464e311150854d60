/*
 * Holds the detail state for one station. A Refresher on a child scope fetches the details by
 * stationId and maps them, and its state flow is exposed as detailState.
 */
package pricing

import app.api3.ChargeStationApi
import app.mapper.StationDetailMappers.toChargeStation
import app.stationdetail.StationDetailSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import app.flow3.Refresher

class StationDetailRepository(
    val stationId: String,
    appCoroutineScope: CoroutineScope,
    private val apiService: ChargeStationApi
) : StationDetailSource {

    /**
     * A SupervisorJob parented to the app scope's job, so cancelling the app scope still cancels
     * this one.
     */
    val scope: CoroutineScope = appCoroutineScope + SupervisorJob(appCoroutineScope.coroutineContext[Job])
    val detailFlow = Refresher(scope, "stationDetail") {
        val chunkId = stationId
        val stationDetails = apiService.getChargeStationDetails(chunkId, null)
        stationDetails.toChargeStation(chunkId)
    }
    val detailState = detailFlow.stateFlow
}
