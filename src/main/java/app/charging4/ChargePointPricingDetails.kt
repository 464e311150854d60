/*
 * Bundles a list of time-based pricing entries with an optional free charge time and an optional
 * maximum usage-time price, and offers one sample.
 */
package app.charging4

import app.currency.ComposeRequestState
import app.ui2.toPriceFromDecimal
import app.ui3.ListFactory
import java.math.BigDecimal

data class ChargePointPricingDetails(
    val startTimePricings: List<PricingDetails>,
    val freeChargeTime: TimeSpan?,
    val maxUsageTimePrice: ComposeRequestState?,
) {

    companion object {
        /**
         * The sample keeps its three entries in the order given and converts BigDecimal.TEN
         * through toPriceFromDecimal for the maximum price.
         */
        val default = ChargePointPricingDetails(
            startTimePricings = ListFactory.of(
                PricingDetails.JAN_1_PRICING,
                PricingDetails.JAN_2_PRICING,
                PricingDetails.MAR_3_PRICING
            ),
            freeChargeTime = TimeSpan.ONE_DAY,
            maxUsageTimePrice = BigDecimal.TEN.toPriceFromDecimal()
        )

    }
}
