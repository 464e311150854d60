package app.charging4

import app.currency.ComposeRequestState

/**
 * Pricing of a tariff component (AC, DC or both): the default block, the conditions by weekday,
 * time range and date, the free charge time and the cap on usage-time charges.
 */
interface ChargingSiteData {
    val defaultPricingCondition: TariffPricingBlock
    val weekdayPricingConditions: List<WeekdayPricingCondition>?
    val timeRangePricingConditions: List<TimeRangeBasedPricingCondition>?
    val dateBasedPricingConditions: List<DateBasedPricingCondition>?
    val freeChargeTime: TimeSpan?
    val maxUsageTimePrice: ComposeRequestState?
}
