package app.zallaro

import app.api3.ZallaRoApi
import app.charging.process.ZallaRoListSource as ChargeProcessFetcher
import app.charging4.ZallaRoPreview
import app.charging3.ChargeSource
import app.ui2.toZallaRoStatus
import app.charging.provider.UserRepository
import kotlinx.coroutines.flow.first

internal class ZallaRoRepository(
    val service: ZallaRoApi,
    val userRepo: UserRepository,
) : ChargeSource(), ChargeProcessFetcher {
    override suspend fun fetch(): List<ZallaRoPreview> {
        // Uses the profile's providers present right now; later changes need another fetch. No
        // providers means an empty id list is sent.
        val twinIds = userRepo.vendors.first().map { it.id.value }
        return service.getActiveChargeProcesses(twinIds, null).processes.map { dto ->
            ZallaRoPreview(
                id = dto.id,
                chargingInitiatedDateTime = dto.chargingInitiatedDateTime,
                status = dto.status.toZallaRoStatus(),
            )
        }
    }
}
