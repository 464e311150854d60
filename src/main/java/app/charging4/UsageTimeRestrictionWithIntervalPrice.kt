package app.charging4

import app.currency.ComposeRequestState as Price
import app.ui2.toPriceFromDecimal
import java.math.BigDecimal
import java.time.temporal.ChronoUnit

/**

 * e.g. no price during first 30 min after and usage after 2 hours 25cents every 15 minutes
 *
 * TODO Maybe should be named UsageTimeIntervalPrice
 *
 */
data class UsageTimeRestrictionWithIntervalPrice(
    val startsAt: TimeSpan,
    val interval: TimeSpan,
    val grossIntervalPrice: Price
) {
    companion object {
        /** A restriction as the sample price plans name it: from [fromTimeSpan], per [toTimeSpan], [pricePerTimeSpan]. */
        operator fun invoke(fromTimeSpan: TimeSpan, toTimeSpan: TimeSpan, pricePerTimeSpan: Price) =
            UsageTimeRestrictionWithIntervalPrice(startsAt = fromTimeSpan, interval = toTimeSpan, grossIntervalPrice = pricePerTimeSpan)

        /**
         * Starts after one day and charges FREE for each day-long interval.
         */
        val ZERO_RATE =
            UsageTimeRestrictionWithIntervalPrice(TimeSpan.ONE_DAY, TimeSpan.ONE_DAY, Price.FREE)
        /**
         * From 30 minutes on, charges 0.35 per 15-minute interval. For example, two intervals cost
         * 0.70.
         */
        val STANDARD = UsageTimeRestrictionWithIntervalPrice(
            TimeSpan(30, ChronoUnit.MINUTES),
            TimeSpan(15, ChronoUnit.MINUTES),
            grossIntervalPrice = BigDecimal("0.35").toPriceFromDecimal()
        )
    }
}
