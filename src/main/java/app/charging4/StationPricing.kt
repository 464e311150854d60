/*
 * Combines start-time pricing, an optional free charging span and an optional maxUsageTimePrice,
 * and derives whether starting a charge costs nothing at all.
 */
package app.charging4

import app.currency.ComposeRequestState
import app.ui2.toPriceFromDecimal
import java.math.BigDecimal

data class StationPricing(
        val startTimePricing: StartTimePricing,
        val freeChargeTime: TimeSpan?,
        val maxUsageTimePrice: ComposeRequestState?) {
    // True only when usage time, energy and starting fee are all free
    val startTimeFree: Boolean =
            startTimePricing.usageTimePrice != null && startTimePricing.usageTimePrice.free &&
                    startTimePricing.energyPrice != null && startTimePricing.energyPrice.isFree &&
                    startTimePricing.startingFee != null &&
                    startTimePricing.startingFee.isFree

    companion object {
        /**
         * DEFAULT_PRICING gives one free day and sets maxUsageTimePrice to 120 via
         * toPriceFromDecimal; MOCK has neither.
         */
        val DEFAULT_PRICING: StationPricing = StationPricing(StartTimePricing.FULL_DAY, TimeSpan.ONE_DAY, BigDecimal.valueOf(120L).toPriceFromDecimal())
        private val MOCK: StationPricing = StationPricing(StartTimePricing.PARTIAL_DAY, null, null)
    }
}
