package app.ui2

import app.api.enums.CurrentType
import app.api.enums.TimeUnit2
import app.charging4.CardChargeType
import app.charging4.EnergyIntervalPrice
import app.charging4.EnergyPrice
import app.charging4.Kwh
import app.charging4.TimeSpan
import app.charging4.UsageTimePrice
import app.charging4.UsageTimeRestrictionWithIntervalPrice
import de.syletec.ladeapp.apimodel.model.DurationDto
import de.syletec.ladeapp.apimodel.model.EnergyPriceDto
import de.syletec.ladeapp.apimodel.model.UsageTimePriceDto
import java.time.temporal.ChronoUnit

/** The API's duration as a time span in the same unit. */
fun DurationDto.toTimeSpan(): TimeSpan = TimeSpan(
    duration,
    when (unit) {
        TimeUnit2.SECONDS -> ChronoUnit.SECONDS
        TimeUnit2.MINUTES -> ChronoUnit.MINUTES
        TimeUnit2.HOURS -> ChronoUnit.HOURS
        TimeUnit2.DAYS -> ChronoUnit.DAYS
        TimeUnit2.WEEKS -> ChronoUnit.WEEKS
        TimeUnit2.MONTHS -> ChronoUnit.MONTHS
    },
)

/** The card charge type of an API current type. */
fun CurrentType.toCardType(): CardChargeType = CardTypeMapper.toCardType(this)

/** The energy price with its price steps; no steps gives an empty list. */
fun EnergyPriceDto.toEnergyPrice(): EnergyPrice = EnergyPrice(
    startTime = startTime,
    grossPrice = grossPrice.toPrice(),
    energyIntervalPrices = energyRestrictions.orEmpty().map {
        EnergyIntervalPrice(Kwh(it.startsAtKwh), it.grossPrice.toPrice())
    },
)

/** The usage-time (parking) price with its interval prices; none gives an empty list. */
fun UsageTimePriceDto.toPriceSchedule(): UsageTimePrice = UsageTimePrice(
    startTime = startTime,
    interval = interval.toTimeSpan(),
    grossIntervalPrice = grossIntervalPrice.toPrice(),
    usageTimeIntervalPrices = usageTimeRestrictions.orEmpty().map {
        UsageTimeRestrictionWithIntervalPrice(
            it.startsAt.toTimeSpan(),
            it.interval.toTimeSpan(),
            it.grossIntervalPrice.toPrice(),
        )
    },
)

/** Mapper entry for usage-time prices, as the station detail mapping calls it. */
object HourglassTopIcons {
    fun toPriceSchedule(dto: UsageTimePriceDto): UsageTimePrice = dto.toPriceSchedule()
}

/** Mapper entry for energy prices, as the station detail mapping calls it. */
object PriceIcons {
    fun toEnergyPrice(dto: EnergyPriceDto): EnergyPrice = dto.toEnergyPrice()
}
