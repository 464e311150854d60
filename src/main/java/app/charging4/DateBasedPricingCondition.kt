/*
 * Ties a tariff pricing block to the calendar dates it applies on. DEFAULT pairs the weekday block
 * with the date on which its companion first loads.
 */
package app.charging4

import app.ui3.ListFactory
import java.time.LocalDate

data class DateBasedPricingCondition(
    val applicableDays: List<LocalDate>,
    val pricingBlock: TariffPricingBlock,
) {
    companion object {
        val DEFAULT = DateBasedPricingCondition(
            applicableDays = ListFactory.listOf(LocalDate.now()),
            pricingBlock = TariffPricingBlock.WEEKDAY
        )
    }
}
