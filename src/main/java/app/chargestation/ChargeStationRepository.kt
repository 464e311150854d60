/*
 * Resolves the content of a scanned QR code into the station and EVSE it refers to, by sending it
 * to the charge station API and wrapping the answer in a StationTargetInfo.
 */
package app.chargestation

import kotlinx.coroutines.CoroutineScope

import de.syletec.ladeapp.apimodel.model.ChargeStationByQrCodeRequestDto

import app.api3.ChargeStationApi as ApiService

import app.charging4.StationId
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

class ChargeStationRepository(
    appCoroutineScope: CoroutineScope,
    private val apiService: ApiService,
) : ChargeStationSource {
    init {
        // Derives a scope whose job is a child of the app scope's job
        val parentJob = appCoroutineScope.coroutineContext[Job]
        appCoroutineScope + SupervisorJob(parentJob)
    }

    /**
     * Any exception from the API call is not caught here and reaches the caller.
     */
    override suspend fun fetchStation(qrCodeContent: String): StationTargetInfo {
        val dto = ChargeStationByQrCodeRequestDto(qrCodeContent)
        val result = apiService.getChargeStationByQrCode(dto)
        // The raw station id from the response is wrapped in StationId, while the EVSE id is
        // passed on unchanged and may be null.
        return StationTargetInfo(stationId = StationId(result.stationId), evseId = result.evseId)
    }
}
