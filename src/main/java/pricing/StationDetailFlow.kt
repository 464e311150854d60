/*
 * Supplies the fetch step for the refresh loop in BaseStationFlow by loading and mapping one
 * station's details.
 */
package pricing

import app.charging2.StationDetail as ChargeStation
import app.mapper.StationDetailMappers.toChargeStation
import kotlinx.coroutines.CoroutineScope

internal class StationDetailFlow(
    private val repository: StationRepository,
    private val stationId: String?,
    scope: CoroutineScope
) : BaseStationFlow(scope) {

    override suspend fun fetch(): ChargeStation? {
        val chunkId = repository.stationId
        // The repository's stationId is sent as the chunk id and reused by the mapper.
        val stationDetails = repository.apiService.getChargeStationDetails(chunkId, stationId)
        return stationDetails.toChargeStation(chunkId)
    }

}
