/*
 * Maps a date-based pricing DTO into the charging entity.
 */
package app.ui2

import de.syletec.ladeapp.apimodel.model.DateBasedPricingConditionDto
import app.charging4.DateBasedPricingCondition
import androidx.compose.ui.graphics.vector.ImageVector

object PricingConditionMapper {
    @JvmField
    var pricingStore: ImageVector? = null

    /**
     * Maps a pricing condition DTO to its entity.
     */
    @JvmStatic
    fun toPricingCondition(dto: DateBasedPricingConditionDto): DateBasedPricingCondition {
        // The applicable days are passed straight through, while the pricing block is converted by
        // TariffSchedule.toTariffPricing.
        return DateBasedPricingCondition(dto.applicableDays, TariffSchedule.toTariffPricing(dto.pricingBlock))
    }
}
