package app.charging4

import app.currency.ComposeRequestState as Price
import app.ui3.ListFactory

/**
 * quite like [AcPricing] with the difference that [timeRangePricingConditions]
 * applies to [SessionToApp] (not to [ChargePointToApp])
 */
data class AcDcPricing(
    override val defaultPricingCondition: TariffPricingBlock,
    override val weekdayPricingConditions: List<WeekdayPricingCondition>?,
    override val timeRangePricingConditions: List<TimeRangeBasedPricingCondition>?,
    override val dateBasedPricingConditions: List<DateBasedPricingCondition>?,
    override val freeChargeTime: TimeSpan?, // free charge time -> convert from minutes to Timespan
    override val maxUsageTimePrice: Price?, //set limit on usage-based-charging -> convert from Double to Price

) : ChargingSiteData {

    /**
     * Same field listing as AcPricing.toString, but with the "ACDC" prefix so the two can be told
     * apart.
     */
    override fun toString(): String {
        return "ACDC(defaultPricingCondition=$defaultPricingCondition, weekdayPricingConditions=$weekdayPricingConditions, " +
                "timeRangePricingConditions=$timeRangePricingConditions, dateBasedPricingConditions=$dateBasedPricingConditions, " +
                "freeChargeTime=$freeChargeTime, maxUsageTimePrice=$maxUsageTimePrice)"
    }

    companion object {

        /**
         * The arguments are positional, so their order must match the constructor. The sample has
         * one weekday condition, one time range, one-day free charge time and a FREE usage-time
         * cap.
         */
        val ACDCSample: AcDcPricing = AcDcPricing(
                TariffPricingBlock.WEEKDAY,
                ListFactory(WeekdayPricingCondition.mondayTuesday),
                ListFactory(TimeRangeBasedPricingCondition.WEEKDAY_SAMPLE),
                ListFactory(DateBasedPricingCondition.DEFAULT),
                TimeSpan.ONE_DAY,
                Price.FREE
            )
    }

}
