package app.charging4

import app.currency.ComposeRequestState as Price
import app.ui2.toPriceFromDecimal
import app.ui3.ListFactory
import java.math.BigDecimal
import java.time.LocalTime
import java.time.temporal.ChronoUnit

/**
 * TODO: Check usage with [ChargingPrice]!
 *
 *
 * price definition for the usage-time based charging (parking fee)
 *
 */
data class UsageTimePrice(
    val startTime: LocalTime,
    /**
     * interval->(ASW) for what period of time an amount can be charged on top of total
     * in fact that is which pricing on top is being applied
     */
    val interval: TimeSpan,
    val grossIntervalPrice: Price,
    val usageTimeIntervalPrices: List<UsageTimeRestrictionWithIntervalPrice>

) {

    /**
     * Computed once at construction; true only when grossIntervalPrice equals Price.FREE.
     */
    val free = grossIntervalPrice == Price.FREE

    /**
     * noPricing has a FREE interval price and no extra interval prices, so its free flag is true.
     * standard charges 0.25 per one-day interval and adds the ZERO_RATE and STANDARD interval
     * prices.
     */
    companion object {
        /** The price as the sample price plans name its parts: price per interval and the restrictions. */
        operator fun invoke(
            startTime: LocalTime,
            interval: TimeSpan,
            pricePerTimeSpan: Price,
            timeRestrictions: List<UsageTimeRestrictionWithIntervalPrice>,
        ) = UsageTimePrice(startTime, interval, grossIntervalPrice = pricePerTimeSpan, usageTimeIntervalPrices = timeRestrictions)

        /**
         * default/no usage time price
         */
        val noPricing = UsageTimePrice(
            startTime = LocalTime.of(0, 0),
            interval = TimeSpan(1, ChronoUnit.MINUTES),
            grossIntervalPrice = Price.FREE,
            usageTimeIntervalPrices = emptyList()
        )

        /**
         * simple sample - no reduction (zero rate) for one day
         * then starting 30 min after, every 15 mins 0.35 gross charges applied
         */
        val standard = UsageTimePrice(
            LocalTime.of(0, 0),
            TimeSpan.ONE_DAY,
            grossIntervalPrice = BigDecimal("0.25").toPriceFromDecimal(),
            usageTimeIntervalPrices = ListFactory(
                UsageTimeRestrictionWithIntervalPrice.ZERO_RATE,
                UsageTimeRestrictionWithIntervalPrice.STANDARD
            )
        )
    }


}
