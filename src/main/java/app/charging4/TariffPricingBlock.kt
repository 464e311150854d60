/*
 * Groups time-of-day pricings and picks the one in effect now.
 */
package app.charging4

import java.time.LocalTime

data class TariffPricingBlock(
    val startTimePricings: List<StartTimePricing>,
) {
    // Pricing whose time window contains the current time, if any
    val currentPricing: StartTimePricing? get() = startTimePricings.firstOrNull {
        // Checked on every access. Both bounds are exclusive, and the first match in list order
        // wins.
        val currentTime = LocalTime.now()
        currentTime.isAfter(it.startTime) && currentTime.isBefore(it.endTime)
    }

    companion object {
        val WEEKDAY = TariffPricingBlock(PricingDetails.JAN_1_PRICING.startTimePricings)

        val WEEKEND = TariffPricingBlock(PricingDetails.JAN_2_PRICING.startTimePricings)

    }


}
