package app.ui2

import app.charging4.EnergyPrice
import app.charging4.StartTimePricing
import app.charging4.StartingFee
import app.charging4.TariffPricingBlock
import de.syletec.ladeapp.apimodel.model.TariffPricingBlockDto
import app.charging4.UsageTimePrice
import app.ui2.StartingFeeMapper.toStartingFeeModel
import de.syletec.ladeapp.apimodel.model.EnergyPriceDto
import de.syletec.ladeapp.apimodel.model.StartingFeeDto
import de.syletec.ladeapp.apimodel.model.UsageTimePriceDto
import java.time.LocalTime

/** Builds a day's pricing windows from a tariff's price lists. */
object TariffSchedule {

    /** The end of the last window of a day, as in [StartTimePricing.FULL_DAY]. */
    private val END_OF_DAY: LocalTime = LocalTime.of(23, 59)

    /**
     * Each price list gives prices from their start times on. Every start time found in any list
     * opens a window that runs to the next start time (the last one to 23:59); a window holds the
     * price of each kind that was started last at or before its start, null for a kind that has
     * not started yet. A free day is one window 00:00-23:59 with every part free. No prices at all
     * give no windows.
     */
    fun buildSchedule(
        isFreeOfCharge: Boolean,
        usageTimePrices: List<UsageTimePriceDto>,
        energyPrices: List<EnergyPriceDto>,
        startingFees: List<StartingFeeDto>,
    ): List<StartTimePricing> {
        if (isFreeOfCharge) {
            return listOf(
                StartTimePricing(
                    startTime = LocalTime.MIDNIGHT,
                    endTime = END_OF_DAY,
                    usageTimePrice = UsageTimePrice.noPricing,
                    energyPrice = EnergyPrice.FREE_ENERGY,
                    startingFee = StartingFee.FREE,
                )
            )
        }
        val usage = usageTimePrices.sortedBy { it.startTime }
        val energy = energyPrices.sortedBy { it.startTime }
        val fees = startingFees.sortedBy { it.startTime }
        val starts = (usage.map { it.startTime } + energy.map { it.startTime } + fees.map { it.startTime })
            .distinct()
            .sorted()
        return starts.mapIndexed { index, start ->
            StartTimePricing(
                startTime = start,
                endTime = starts.getOrNull(index + 1) ?: END_OF_DAY,
                usageTimePrice = usage.lastOrNull { !it.startTime.isAfter(start) }?.toPriceSchedule(),
                energyPrice = energy.lastOrNull { !it.startTime.isAfter(start) }?.toEnergyPrice(),
                startingFee = fees.lastOrNull { !it.startTime.isAfter(start) }?.toStartingFeeModel(),
            )
        }
    }

    /** A tariff's pricing block (its start-time windows), as the pricing-condition mapping asks for it. */
    fun toTariffPricing(dto: TariffPricingBlockDto): TariffPricingBlock = DateFormatter.toPricingBlock(dto)
}
