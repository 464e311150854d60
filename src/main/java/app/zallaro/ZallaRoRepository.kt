package app.zallaro

import app.api3.ZallaRoApi
import app.charging.process.ZallaRoListSource as ChargeProcessFetcher
import app.charging4.ZallaRoPreview
import mappers.ChargeStatusMapper
import repositories.BaseRepository
import app.charging.provider.UserRepository

class ZallaRoRepository(
    val service: ZallaRoApi,
    val userRepo: UserRepository,
) : BaseRepository(), ChargeProcessFetcher {
    override suspend fun fetch(): List<ZallaRoPreview> {
        // Uses the contracts present right now; later contract changes need another fetch. No
        // contracts means an empty id list is sent.
        val twinIds = userRepo.contracts.value.map { it.id }
        return service.getChargeProcesses(twinIds, null).chargeProcesses.map { dto ->
            ZallaRoPreview(
                id = dto.id,
                name = dto.name,
                process = ChargeStatusMapper.map(dto.process),
            )
        }
    }
}
