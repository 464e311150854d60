/*
 * Describes the prices for one calendar date as a list of time-of-day windows. Each window is a
 * StartTimePricing that bundles a usage-time price, tiered energy prices and a starting fee, and
 * each usage and energy price carries its own start time. Amounts are written as string
 * BigDecimals, which keep exact decimal digits, and turned into prices through toPriceFromDecimal.
 * The companion holds three fixed sample dates, built eagerly when the companion is first
 * initialized.
 */
package app.charging4

import app.currency.CardPaymentMethod
import app.ui2.toPriceFromDecimal
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit

/**
 * The windows keep the order the caller gives; nothing here sorts them or checks that they cover
 * the whole day without gaps or overlaps.
 */
data class PricingDetails(
    val date: LocalDate,
    val startTimePricings: List<StartTimePricing>,
) {

    /**
     * Shared sample values; every access returns the same instances.
     */
    companion object {
        /**
         * Uses the single StartTimePricing.FULL_DAY window, so this date has one set of prices for
         * the whole day.
         */
        val JAN_1_PRICING = PricingDetails(LocalDate.of(2023, 1, 1), listOf(StartTimePricing.FULL_DAY))
        /**
         * Splits the day into 00:00 to 12:29 and 12:30 to 23:59. The morning window charges 0.25
         * per 15-minute span with no restrictions, has energy tiers with lower bounds 0 and 20 kWh
         * at 0.25 and 0.30, and a 0.25 starting fee. The afternoon window uses 30-minute spans at
         * 0.25, adds 1.5 for the span from 0 to 1 hour and 10.5 for one from 10 to 10 hours, and
         * has a 1.25 starting fee. Its zero bound "00" parses to scale 0 while "0.0" has scale 1,
         * so compareTo sees them as equal but equals does not.
         */
        val JAN_2_PRICING = PricingDetails(
            LocalDate.of(2023, 1, 2),
            listOf(
                StartTimePricing(
                    startTime = LocalTime.of(0, 0),
                    endTime = LocalTime.of(12, 29),
                    usageTimePricing = UsageTimePrice(
                        startTime = LocalTime.of(0, 0),
                        interval = TimeSpan(15, ChronoUnit.MINUTES),
                        pricePerTimeSpan = BigDecimal("0.25").toPriceFromDecimal(),
                        timeRestrictions = emptyList()
                    ),
                    energyPricing = EnergyPrice(
                        startTime = LocalTime.of(0, 0),
                        discount = BigDecimal("0.25").toPriceFromDecimal(),
                        intervals = listOf(
                            EnergyIntervalPrice(
                                kwhLowerBound = Kwh(BigDecimal("0.0")),
                                centPerKwh = BigDecimal("0.25").toPriceFromDecimal()
                            ),
                            EnergyIntervalPrice(
                                kwhLowerBound = Kwh(BigDecimal("20")),
                                centPerKwh = BigDecimal("0.30").toPriceFromDecimal()
                            )
                        ),
                    ),
                    startingFee = StartingFee(LocalTime.of(0, 0), BigDecimal("0.25").toPriceFromDecimal())
                ),
                StartTimePricing(
                    startTime = LocalTime.of(12, 30),
                    endTime = LocalTime.of(23, 59),
                    usageTimePricing = UsageTimePrice(
                        startTime = LocalTime.of(12, 30),
                        interval = TimeSpan(30, ChronoUnit.MINUTES),
                        pricePerTimeSpan = BigDecimal("0.25").toPriceFromDecimal(),
                        timeRestrictions = listOf(
                            UsageTimeRestrictionWithIntervalPrice(
                                fromTimeSpan = TimeSpan(0, ChronoUnit.HOURS),
                                toTimeSpan = TimeSpan(1, ChronoUnit.HOURS),
                                pricePerTimeSpan = BigDecimal("1.5").toPriceFromDecimal()
                            ),
                            UsageTimeRestrictionWithIntervalPrice(
                                fromTimeSpan = TimeSpan(10, ChronoUnit.HOURS),
                                toTimeSpan = TimeSpan(10, ChronoUnit.HOURS),
                                pricePerTimeSpan = BigDecimal("10.5").toPriceFromDecimal()
                            )
                        )
                    ),
                    energyPricing = EnergyPrice(
                        startTime = LocalTime.of(12, 30),
                        discount = BigDecimal("0.25").toPriceFromDecimal(),
                        intervals = listOf(
                            EnergyIntervalPrice(
                                kwhLowerBound = Kwh(BigDecimal("00")),
                                centPerKwh = BigDecimal("0.25").toPriceFromDecimal()
                            ),
                            EnergyIntervalPrice(
                                kwhLowerBound = Kwh(BigDecimal("20")),
                                centPerKwh = BigDecimal("0.30").toPriceFromDecimal()
                            )
                        ),
                    ),
                    startingFee = StartingFee(LocalTime.of(0, 0), BigDecimal("1.25").toPriceFromDecimal())
                )
            )
        )
        /**
         * Has one window, from 12:30 to 23:59, so this date has no morning prices. All three price
         * slots take CardPaymentMethod, and the window has no energy tiers and no usage-time
         * restrictions.
         */
        val MAR_3_PRICING = PricingDetails(
            LocalDate.of(2023, 3, 3),
            listOf(
                StartTimePricing(
                    startTime = LocalTime.of(12, 30),
                    endTime = LocalTime.of(23, 59),
                    usageTimePricing = UsageTimePrice(
                        startTime = LocalTime.of(12, 30),
                        interval = TimeSpan(30, ChronoUnit.MINUTES),
                        pricePerTimeSpan = CardPaymentMethod,
                        timeRestrictions = emptyList()
                    ),
                    energyPricing = EnergyPrice(
                        startTime = LocalTime.of(12, 30),
                        discount = CardPaymentMethod,
                        intervals = emptyList()
                    ),
                    startingFee = StartingFee(LocalTime.of(0, 0), CardPaymentMethod)
                )
            )
        )
    }
}
