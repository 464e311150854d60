/*
 * Ties a date range to a tariff pricing block.
 */
package app.charging4

import java.time.LocalDate

data class TimeRangeBasedPricingCondition(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val pricingBlock: TariffPricingBlock,
) {
    companion object {
        /**
         * Both sample dates are today's date when the companion first loads, so each range covers
         * a single day.
         */
        val WEEKDAY_SAMPLE = TimeRangeBasedPricingCondition(
            startDate = LocalDate.now(),
            endDate = LocalDate.now(),
            pricingBlock = TariffPricingBlock.WEEKDAY,
        )

        val WEEKEND_SAMPLE = TimeRangeBasedPricingCondition(
            startDate = LocalDate.now(),
            endDate = LocalDate.now(),
            pricingBlock = TariffPricingBlock.WEEKEND,
        )
    }
}
