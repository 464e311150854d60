/*
 * Holds one AC tariff's pricing rules: a default tariff block, optional weekday, time-range and
 * date-based condition lists, an optional free charging period and an optional usage-time price
 * limit. It implements ChargingSiteData, as AcDcPricing does, so code typed against that interface
 * can take either one. Nothing here computes a price; the class only carries the rules. The
 * companion builds two ready-made instances from shared sample conditions.
 */
package app.charging4

import app.currency.ComposeRequestState as Price
import app.ui2.toPriceFromDecimal
import app.ui3.ListFactory
import java.math.BigDecimal
import java.time.temporal.ChronoUnit

/**
 * quite like [DcPricing] with difference that [timeRangePricingConditions] applies to [ChargePoint] (not session)
 */
data class AcPricing(
    override val defaultPricingCondition: TariffPricingBlock,
    override val weekdayPricingConditions: List<WeekdayPricingCondition>?,
    override val timeRangePricingConditions: List<TimeRangeBasedPricingCondition>?,
    override val dateBasedPricingConditions: List<DateBasedPricingCondition>?,
    override val freeChargeTime: TimeSpan?, // free charge time -> convert from minutes to Timespan
    override val maxUsageTimePrice: Price?, //set limit on usage-based-charging -> convert from Double to Price

) : ChargingSiteData {

    /**
     * Prints the same fields the generated data-class version would, but under the short label AC,
     * matching the ACDC label that AcDcPricing uses.
     */
    override fun toString(): String {
        return "AC(defaultPricingCondition=$defaultPricingCondition, weekdayPricingConditions=$weekdayPricingConditions, " +
                "timeRangePricingConditions=$timeRangePricingConditions, dateBasedPricingConditions=$dateBasedPricingConditions, " +
                "freeChargeTime=$freeChargeTime, maxUsageTimePrice=$maxUsageTimePrice)"
    }

    companion object {
        /**
         * Uses both weekday samples and both time-range samples, with 90 minutes free and a limit
         * of 10 converted from BigDecimal.TEN by toPriceFromDecimal.
         */
        val DEFAULT = AcPricing(
            defaultPricingCondition = TariffPricingBlock.WEEKDAY,
            weekdayPricingConditions = ListFactory(
                WeekdayPricingCondition.mondayTuesday,
                WeekdayPricingCondition.wednesdayFriday
            ),
            timeRangePricingConditions = ListFactory(
                TimeRangeBasedPricingCondition.WEEKDAY_SAMPLE,
                TimeRangeBasedPricingCondition.WEEKEND_SAMPLE
            ),
            dateBasedPricingConditions = ListFactory(DateBasedPricingCondition.DEFAULT),
            freeChargeTime = TimeSpan(90, ChronoUnit.MINUTES),
            maxUsageTimePrice = BigDecimal.TEN.toPriceFromDecimal()
        )

        /**
         * Weekday conditions are null rather than an empty list, so readers must handle null. The
         * default block is WEEKEND, there are 120 minutes free, and only the weekday time-range
         * sample is set.
         */
        val ACWeekendOnly = AcPricing(
            defaultPricingCondition = TariffPricingBlock.WEEKEND,
            weekdayPricingConditions = null,
            timeRangePricingConditions = ListFactory(
                TimeRangeBasedPricingCondition.WEEKDAY_SAMPLE
            ),
            dateBasedPricingConditions = ListFactory(
                DateBasedPricingCondition.DEFAULT,
            ),
            freeChargeTime = TimeSpan(120, ChronoUnit.MINUTES),
            maxUsageTimePrice = BigDecimal.TEN.toPriceFromDecimal()
        )

    }

}
