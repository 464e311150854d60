package app.ui2

import app.charging4.ChargingCard
import de.syletec.ladeapp.apimodel.model.ChargingCardDto

/** Object form of the charging-card mapping in ChargingCardMapper.kt. */
object ChargingCardMapper {
    fun toChargingCard(dto: ChargingCardDto): ChargingCard = dto.toChargingCard()
}
