package app.charging4

import app.currency.ComposeRequestState
import app.ui2.toPriceFromDecimal
import app.ui3.ListFactory
import java.math.BigDecimal
import java.time.LocalTime
import java.time.temporal.ChronoUnit

/**
 * Every part is nullable; in complete, a missing part counts as not free.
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
         * Money values come from decimal strings, so 0.35 stays exactly 0.35 with no Double
         * rounding. The grace period is 15 minutes at 0.25. The discount tiers start at car
         * charging minutes 0 and 30, each lasting 15 minutes, at 0.25 and 0.35.
         */
        val defaultPricing: Pricing = Pricing(
                current = CardChargeType.DC,
                energyPrice = EnergyPrice.DEFAULT_ENERGY,
                usageTimePrice = UsageTimePrice(
                    time = LocalTime.of(0, 0),
                    gracePeriod = TimeSpan(15, ChronoUnit.MINUTES),
                    gracePeriodCost = BigDecimal("0.25").toPriceFromDecimal(),
                    discounts = ListFactory.of(
                        UsageTimeRestrictionWithIntervalPrice(
                            chargingTimeOfCar = TimeSpan(0, ChronoUnit.MINUTES),
                            duration = TimeSpan(15, ChronoUnit.MINUTES),
                            cost = BigDecimal("0.25").toPriceFromDecimal(),
                        ),
                        UsageTimeRestrictionWithIntervalPrice(
                            chargingTimeOfCar = TimeSpan(30, ChronoUnit.MINUTES),
                            duration = TimeSpan(15, ChronoUnit.MINUTES),
                            cost = BigDecimal("0.35").toPriceFromDecimal(),
                        )
                    )
                ),
                startingFee = StartingFee(
                    time = LocalTime.of(0, 0),
                    startingFee = BigDecimal("0.25").toPriceFromDecimal()
                ),
                freeChargeTime = TimeSpan.ONE_DAY,
                maxUsageTimePrice = BigDecimal("0.25").toPriceFromDecimal()
            )

    }
}
