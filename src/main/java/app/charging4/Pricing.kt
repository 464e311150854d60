/*
 * Collects the optional price components of a charge point (current type, energy, usage time,
 * starting fee, free charge time and maximum usage-time price), derives an all-free flag from
 * three of them, and provides one filled-in sample.
 */
package app.charging4

import app.currency.ComposeRequestState
import app.ui2.toPriceFromDecimal
import app.ui3.ListFactory
import java.math.BigDecimal
import java.time.LocalTime
import java.time.temporal.ChronoUnit

/**
 * complete is declared in the class body, so it is computed once at construction and left out of
 * equals, hashCode, toString and copy. A null among the three parts makes it false through
 * short-circuiting.
 */
data class Pricing(
    val current: CardChargeType?,
    val energyPrice: EnergyPrice?,
    val usageTimePrice: UsageTimePrice?,
    val startingFee: StartingFee?,
    val freeChargeTime: TimeSpan?,
    val maxUsageTimePrice: ComposeRequestState?,
) {
    // True when usage time, energy and starting fee are all free
    val complete: Boolean =
        usageTimePrice != null && usageTimePrice.free &&
            energyPrice != null && energyPrice.isFree &&
            startingFee != null && startingFee.isFree

    companion object {
        /**
         * The usage-time price lists two entries, starting at 0 and 30 minutes, each with a
         * 15-minute interval, priced at 0.25 and 0.35. Amounts are parsed from strings, so
         * BigDecimal holds exactly 0.35 with scale 2.
         */
        val defaultPricing: Pricing = Pricing(
                current = CardChargeType.DC,
                energyPrice = EnergyPrice.DEFAULT_ENERGY,
                usageTimePrice = UsageTimePrice(
                    startTime = LocalTime.of(0, 0),
                    interval = TimeSpan(15, ChronoUnit.MINUTES),
                    grossIntervalPrice = BigDecimal("0.25").toPriceFromDecimal(),
                    usageTimeIntervalPrices = ListFactory.of(
                        UsageTimeRestrictionWithIntervalPrice(
                            startsAt = TimeSpan(0, ChronoUnit.MINUTES),
                            interval = TimeSpan(15, ChronoUnit.MINUTES),
                            grossIntervalPrice = BigDecimal("0.25").toPriceFromDecimal(),
                        ),
                        UsageTimeRestrictionWithIntervalPrice(
                            startsAt = TimeSpan(30, ChronoUnit.MINUTES),
                            interval = TimeSpan(15, ChronoUnit.MINUTES),
                            grossIntervalPrice = BigDecimal("0.35").toPriceFromDecimal(),
                        )
                    )
                ),
                startingFee = StartingFee(
                    startTime = LocalTime.of(0, 0),
                    grossPrice = BigDecimal("0.25").toPriceFromDecimal()
                ),
                freeChargeTime = TimeSpan.ONE_DAY,
                maxUsageTimePrice = BigDecimal("0.25").toPriceFromDecimal()
            )

    }
}
