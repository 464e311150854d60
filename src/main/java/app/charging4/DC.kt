/*
 * Holds a site's pricing setup as ChargingSiteData: a default pricing block, optional weekday,
 * time-range and date-based condition lists, an optional free charge time and a maximum usage
 * price. The companion keeps two sample setups built from single-element lists.
 */
package app.charging4

import app.currency.CardPaymentMethod
import app.currency.ComposeRequestState
import app.ui3.ListFactory.singletonList as singletonListOf

data class DC(
    override val defaultPricingCondition: TariffPricingBlock,
    override val weekdayPricingConditions: List<WeekdayPricingCondition>?,
    override val timeRangePricingConditions: List<TimeRangeBasedPricingCondition>?,
    override val dateBasedPricingConditions: List<DateBasedPricingCondition>?,
    override val freeChargeTime: TimeSpan?,
    override val maxUsageTimePrice: ComposeRequestState?
) : ChargingSiteData {

    companion object {
        val defaultConfig = DC(
            defaultPricingCondition = TariffPricingBlock.WEEKDAY,
            weekdayPricingConditions = singletonListOf(WeekdayPricingCondition.mondayTuesday),
            timeRangePricingConditions = singletonListOf(TimeRangeBasedPricingCondition.WEEKDAY_SAMPLE),
            dateBasedPricingConditions = singletonListOf(DateBasedPricingCondition.DEFAULT),
            freeChargeTime = TimeSpan.ONE_DAY,
            maxUsageTimePrice = CardPaymentMethod.card
        )

        /**
         * Same as defaultConfig apart from the WEEKEND default block and null date-based
         * conditions, so it exercises the nullable list that readers of dateBasedPricingConditions
         * have to handle.
         */
        val weekendConfig = DC(
            defaultPricingCondition = TariffPricingBlock.WEEKEND,
            weekdayPricingConditions = singletonListOf(WeekdayPricingCondition.mondayTuesday),
            timeRangePricingConditions = singletonListOf(TimeRangeBasedPricingCondition.WEEKDAY_SAMPLE),
            dateBasedPricingConditions = null,
            freeChargeTime = TimeSpan.ONE_DAY,
            maxUsageTimePrice = CardPaymentMethod.card
        )
    }
}
