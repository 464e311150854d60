/*
 * Builds sample domain objects for previews from a fixed integer kind. Each invocation runs one
 * branch of a when over that kind and returns the result typed as Any?, so callers must cast it.
 * The companion wraps selected kinds in typed helpers, each pairing a kind number with the class
 * its branch produces. Several branches rely on the SampleLists object, imported under three
 * aliases, to turn arrays into lists. Other branches use constants from the charging4 companions.
 * The kind is set at construction, so repeated calls on one factory always take the same branch.
 */
package app.syletec.preview

import app.charging4.Address
import app.charging4.CardStatus
import app.charging4.ChargingCard
import app.charging4.Contact
import app.charging4.DailyUtilization
import app.charging4.ExceptionalPeriod
import app.charging4.HourlyUtilization
import app.charging4.Image as Image2
import app.charging4.LegalDocuments
import app.charging4.Country as MapAction
import app.charging4.OpeningTimes
import app.charging4.Operator
import app.charging4.ParkingSpotInfo
import app.charging4.RegularHours
import app.currency.CurrencyAmount2
import app.syletec.preview.SampleLists as UtilizationSamples
import app.syletec.preview.SampleLists as ListBuilders
import app.syletec.preview.SampleLists as FeeCalculator
import android.icu.util.Currency
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import androidx.compose.runtime.mutableStateOf

// Produces sample values; kind selects which one.
class MockDataFactory(private val kind: Int) : () -> Any? {
    /**
     * Kinds 0 to 28 each map to their own branch. Every other value, including negative ones,
     * falls to the else branch, so an out-of-range kind still yields a ParkingSpotInfo instead of
     * failing.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // A new state holder is created on every call, so two invocations never share one
                // holder.
                mutableStateOf(null)
            }
            1 -> {
                val country = MapAction.DE
                Address("Musterstraße", "42", "Musterstadt", "12345", country)
            }
            // Kinds 2 to 5 build the same card except for the id suffix, the status (EXPIRED,
            // ACTIVE, BLOCKED, LOCKED) and the display name; defaultMock to defaultMock4 read them
            // in that order.
            2 -> {
                val status = CardStatus.EXPIRED
                // The timestamp is taken from the current clock, so cards built by separate calls
                // differ in this field.
                val time = OffsetDateTime.now()
                ChargingCard("ID-123451", "DEXMP-LC2400000187", "123456789", "Standard", status, time, 5,
                    "Charging Card 1", "https://expired-card.com")
            }
            3 -> {
                val status = CardStatus.ACTIVE
                val time = OffsetDateTime.now()
                ChargingCard("ID-123452", "DEXMP-LC2400000187", "123456789", "Standard", status, time, 5,
                    "Charging Card 2", "https://expired-card.com")
            }
            4 -> {
                val status = CardStatus.BLOCKED
                val time = OffsetDateTime.now()
                ChargingCard("ID-123453", "DEXMP-LC2400000187", "123456789", "Standard", status, time, 5,
                    "Charging Card 3", "https://expired-card.com")
            }
            5 -> {
                val status = CardStatus.LOCKED
                val time = OffsetDateTime.now()
                ChargingCard("ID-123454", "DEXMP-LC2400000187", "123456789", "Standard", status, time, 5,
                    "Charging Card 4", "https://expired-card.com")
            }
            6 -> Contact("office@provider.example", "+49 000 0000000")
            7 -> {
                // Kinds 7 to 13 differ only in the day, and each takes its hours from its own
                // hourly() call. For example, FRIDAY has ordinal 4, so
                // createDailyUtilization(FRIDAY) asks for kind 7 + 4 = 11 and lands in the FRIDAY
                // branch.
                val week = DayOfWeek.MONDAY
                val lazyInstance = HourlyUtilization.lazyInstance
                val hours = UtilizationSamples.hourly()
                DailyUtilization(week, hours)
            }
            8 -> {
                val week = DayOfWeek.TUESDAY
                val lazyInstance = HourlyUtilization.lazyInstance
                val hours = UtilizationSamples.hourly()
                DailyUtilization(week, hours)
            }
            9 -> {
                val week = DayOfWeek.WEDNESDAY
                val lazyInstance = HourlyUtilization.lazyInstance
                val hours = UtilizationSamples.hourly()
                DailyUtilization(week, hours)
            }
            10 -> {
                val week = DayOfWeek.THURSDAY
                val lazyInstance = HourlyUtilization.lazyInstance
                val hours = UtilizationSamples.hourly()
                DailyUtilization(week, hours)
            }
            11 -> {
                val week = DayOfWeek.FRIDAY
                val lazyInstance = HourlyUtilization.lazyInstance
                val hours = UtilizationSamples.hourly()
                DailyUtilization(week, hours)
            }
            12 -> {
                val week = DayOfWeek.SATURDAY
                val lazyInstance = HourlyUtilization.lazyInstance
                val hours = UtilizationSamples.hourly()
                DailyUtilization(week, hours)
            }
            13 -> {
                val week = DayOfWeek.SUNDAY
                val lazyInstance = HourlyUtilization.lazyInstance
                val hours = UtilizationSamples.hourly()
                DailyUtilization(week, hours)
            }
            14 -> {
                // Kinds 14 and 15 each span one calendar day, from midnight to 23:59. Both ends
                // are fixed to UTC through atOffset, so the period does not depend on the device's
                // time zone.
                val time = LocalDateTime.of(2021, 1, 1, 0, 0)
                val offset = ZoneOffset.UTC
                val time1 = time.atOffset(offset)
                val time2 = LocalDateTime.of(2021, 1, 1, 23, 59).atOffset(offset)
                ExceptionalPeriod(time1, time2)
            }
            15 -> {
                val time = LocalDateTime.of(2022, 4, 1, 0, 0)
                val offset = ZoneOffset.UTC
                val time1 = time.atOffset(offset)
                val time2 = LocalDateTime.of(2022, 4, 1, 23, 59).atOffset(offset)
                ExceptionalPeriod(time1, time2)
            }
            16 -> {
                // There is one entry per hour from 0 to 23. Values rise from 0.1 to a peak of 0.95
                // at hour 9, hold at 0.6 over hours 12 to 14, and fall to 0.04 at hour 23.
                val utilizations = arrayOf(
                    HourlyUtilization(0, BigDecimal(0.1)),
                    HourlyUtilization(1, BigDecimal(0.2)),
                    HourlyUtilization(2, BigDecimal(0.3)),
                    HourlyUtilization(3, BigDecimal(0.4)),
                    HourlyUtilization(4, BigDecimal(0.5)),
                    HourlyUtilization(5, BigDecimal(0.6)),
                    HourlyUtilization(6, BigDecimal(0.7)),
                    HourlyUtilization(7, BigDecimal(0.8)),
                    HourlyUtilization(8, BigDecimal(0.9)),
                    HourlyUtilization(9, BigDecimal(0.95)),
                    HourlyUtilization(10, BigDecimal(0.8)),
                    HourlyUtilization(11, BigDecimal(0.7)),
                    HourlyUtilization(12, BigDecimal(0.6)),
                    HourlyUtilization(13, BigDecimal(0.6)),
                    HourlyUtilization(14, BigDecimal(0.6)),
                    HourlyUtilization(15, BigDecimal(0.5)),
                    HourlyUtilization(16, BigDecimal(0.4)),
                    HourlyUtilization(17, BigDecimal(0.3)),
                    HourlyUtilization(18, BigDecimal(0.2)),
                    HourlyUtilization(19, BigDecimal(0.1)),
                    HourlyUtilization(20, BigDecimal(0.1)),
                    HourlyUtilization(21, BigDecimal(0.1)),
                    HourlyUtilization(22, BigDecimal(0.05)),
                    HourlyUtilization(23, BigDecimal(0.04))
                )
                // FeeCalculator and ListBuilders are both aliases of SampleLists, so this passes
                // the array, viewed as a list, to SampleLists.EMPTY.addAll. Whatever addAll
                // returns is the value for this kind.
                FeeCalculator.EMPTY.addAll(ListBuilders.asList(utilizations))
            }
            // Kinds 17 to 21 differ only in the image URL, and each passes null as the second
            // argument.
            17 -> Image2("https://picsum.photos/seed/mock1/200/300", null)
            18 -> Image2("https://picsum.photos/seed/mock2/200/400", null)
            19 -> Image2("https://picsum.photos/seed/mock3/400/300", null)
            20 -> Image2("https://picsum.photos/seed/mock4/200/200", null)
            21 -> Image2("https://picsum.photos/seed/mock5/200/300", null)
            // Kinds 22 to 24 share the same two exceptional period lists and differ in the two
            // boolean flags and the regular hours. Kind 22 passes (true, false), 23 passes (false,
            // true), and 24 passes (false, false) and adds defaultHoursD as a fourth entry.
            22 -> {
                val regularHours = arrayOf(
                    RegularHours.defaultHoursA,
                    RegularHours.defaultHoursB,
                    RegularHours.defaultHoursC
                )
                val feeCalculator = FeeCalculator.EMPTY
                val defaultHours = feeCalculator.addAll(ListBuilders.asList(regularHours))
                val firstPeriods = feeCalculator.addAll(ListBuilders.asList(arrayOf(ExceptionalPeriod.MOCK)))
                val secondPeriods = feeCalculator.addAll(ListBuilders.asList(arrayOf(ExceptionalPeriod.TWO_SECONDS_MOCK)))
                OpeningTimes(true, defaultHours, firstPeriods, secondPeriods, false)
            }
            23 -> {
                val regularHours = arrayOf(
                    RegularHours.defaultHoursA,
                    RegularHours.defaultHoursB,
                    RegularHours.defaultHoursC
                )
                val feeCalculator = FeeCalculator.EMPTY
                val defaultHours = feeCalculator.addAll(ListBuilders.asList(regularHours))
                val firstPeriods = feeCalculator.addAll(ListBuilders.asList(arrayOf(ExceptionalPeriod.MOCK)))
                val secondPeriods = feeCalculator.addAll(ListBuilders.asList(arrayOf(ExceptionalPeriod.TWO_SECONDS_MOCK)))
                OpeningTimes(false, defaultHours, firstPeriods, secondPeriods, true)
            }
            24 -> {
                val regularHours = arrayOf(
                    RegularHours.defaultHoursA,
                    RegularHours.defaultHoursB,
                    RegularHours.defaultHoursC,
                    RegularHours.defaultHoursD
                )
                val feeCalculator = FeeCalculator.EMPTY
                val defaultHours = feeCalculator.addAll(ListBuilders.asList(regularHours))
                val firstPeriods = feeCalculator.addAll(ListBuilders.asList(arrayOf(ExceptionalPeriod.MOCK)))
                val secondPeriods = feeCalculator.addAll(ListBuilders.asList(arrayOf(ExceptionalPeriod.TWO_SECONDS_MOCK)))
                OpeningTimes(false, defaultHours, firstPeriods, secondPeriods, false)
            }
            25 -> {
                // The cast throws ClassCastException if value is not an Image2.
                val logo = Image2.LAZY_IMAGE_1.value as Image2
                val contact = Contact.DEFAULT
                val number = 3
                // Currency.getInstance throws for a code it does not recognise; EUR resolves to
                // the euro, so the reservation amount below is 3 euros.
                val currency = Currency.getInstance("EUR")
                val reservationAmount = CurrencyAmount2(number, currency)
                val legalDocuments = LegalDocuments.DEFAULT
                Operator("DEXMPLOPR", "DE-123456", "Example Network", logo, contact, reservationAmount, legalDocuments)
            }
            26 -> {
                // Kinds 26 to 28 and the fallback all pass SampleLists.EMPTY first and differ only
                // in the two strings: "2" paired with 150, 151 or 152, and "3" with 153 for any
                // other kind.
                val feeCalculator = FeeCalculator.EMPTY
                ParkingSpotInfo(feeCalculator, "2", "150")
            }
            27 -> {
                val feeCalculator = FeeCalculator.EMPTY
                ParkingSpotInfo(feeCalculator, "2", "151")
            }
            28 -> {
                val feeCalculator = FeeCalculator.EMPTY
                ParkingSpotInfo(feeCalculator, "2", "152")
            }
            else -> {
                val feeCalculator = FeeCalculator.EMPTY
                ParkingSpotInfo(feeCalculator, "3", "153")
            }
        }
    }

    /** The samples as the charging4 companions (MOCK ...) take them. */
    companion object {
        /**
         * Each helper builds a new factory and casts its result. The cast holds only because the
         * kind number matches the class its branch returns, so changing a branch's type breaks the
         * matching helper at run time.
         */
        fun defaultMock(): ChargingCard = MockDataFactory(2)() as ChargingCard

        fun defaultMock2(): ChargingCard = MockDataFactory(3)() as ChargingCard

        fun defaultMock3(): ChargingCard = MockDataFactory(4)() as ChargingCard

        fun defaultMock4(): ChargingCard = MockDataFactory(5)() as ChargingCard

        /**
         * defaultMock5 and defaultMock6 return the two one-day UTC periods of kinds 14 and 15.
         */
        fun defaultMock5(): ExceptionalPeriod = MockDataFactory(14)() as ExceptionalPeriod

        fun defaultMock6(): ExceptionalPeriod = MockDataFactory(15)() as ExceptionalPeriod

        /** Kinds 7 to 13 hold the utilization of MONDAY to SUNDAY. */
        fun createDailyUtilization(day: DayOfWeek): DailyUtilization =
            MockDataFactory(7 + day.ordinal)() as DailyUtilization
    }
}
