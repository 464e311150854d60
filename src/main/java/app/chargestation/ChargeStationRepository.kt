package app.chargestation

import Oc.A_2
import Oc.j0_2
import Oc.k0_2
import kotlinx.coroutines.CoroutineScope
import Oc.z0

import de.syletec.ladeapp.apimodel.model.ChargeStationByQrCodeRequestDto

import api.ApiService

import app.charging4.StationId

class ChargeStationRepository(
    appCoroutineScope: CoroutineScope,
    private val apiService: ApiService,
) : ChargeStationSource {
    init {
        // Derives a scope whose job is a child of the app scope's job
        val parentJob = appCoroutineScope.t().r(j0_2.X) as k0_2?
        A_2.f(appCoroutineScope, z0(parentJob))
    }

    /**
     * Sends the scanned QR text to the API and wraps the returned station id. Any exception from
     * the call reaches the caller, and evseId is passed on unchanged, even when null.
     */
    override suspend fun fetchStation(qrCodeContent: String): StationTargetInfo {
        val dto = ChargeStationByQrCodeRequestDto(qrCodeContent)
        val result = apiService.getChargeStationByQrCode(dto)
        return StationTargetInfo(stationId = StationId(result.stationId), evseId = result.evseId)
    }
}
