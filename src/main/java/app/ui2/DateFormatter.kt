package app.ui2

import app.charging4.TariffPricingBlock
import de.syletec.ladeapp.apimodel.model.TariffPricingBlockDto

/** Maps a tariff's pricing block (as the weekday and date conditions carry it). */
object DateFormatter {
    /** The block's pricing windows over the day (see [TariffSchedule.buildSchedule]). */
    fun toPricingBlock(dto: TariffPricingBlockDto): TariffPricingBlock = TariffPricingBlock(
        TariffSchedule.buildSchedule(dto.isFreeOfCharge, dto.usageTimePrices, dto.energyPrices, dto.startingFees)
    )
}
