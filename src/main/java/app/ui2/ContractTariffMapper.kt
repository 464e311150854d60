/*
 * Turns an API contract tariff into the app's ContractTariff, with one AC and one DC pricing part.
 * Each part is built from a single tariff component, whose pricing conditions, free time and
 * maximum usage-time price are converted field by field. Pricing blocks go through TariffSchedule
 * and date-based conditions through PricingConditionMapper. Optional lists and values the
 * component leaves null stay null.
 */
package app.ui2

import app.api.enums.CurrentType
import app.charging4.AcPricing
import app.charging4.ContractTariff
import app.charging4.DC
import app.charging4.TimeRangeBasedPricingCondition
import de.syletec.ladeapp.apimodel.model.ContractTariffComponentDto
import de.syletec.ladeapp.apimodel.model.ContractTariffDto
import de.syletec.ladeapp.apimodel.model.TimeRangeBasedPricingConditionDto

object ContractTariffMapper {
    /**
     * The AC part comes from the first component for AC (or AC_DC), the DC part from the first
     * one for DC (or AC_DC); a tariff without such a component has no part for that current.
     */
    fun toContractTariff(dto: ContractTariffDto): ContractTariff {
        // An AC_DC component matches both searches, so with components [AC_DC, DC] both ac and dc
        // are that same AC_DC component, because the first match wins.
        val ac = dto.components.firstOrNull { it.currentType == CurrentType.AC || it.currentType == CurrentType.AC_DC }
        val dc = dto.components.firstOrNull { it.currentType == CurrentType.DC || it.currentType == CurrentType.AC_DC }
        return ContractTariff(
            acComponent = ac?.toAcPricing(),
            dcComponent = dc?.toDcPricing(),
            tariffName = dto.tariffName,
        )
    }

    private fun ContractTariffComponentDto.toAcPricing() = AcPricing(
        defaultPricingCondition = TariffSchedule.toTariffPricing(defaultPricingCondition),
        weekdayPricingConditions = weekdayPricingConditions?.map { it.toWeekdayPricingCondition() },
        timeRangePricingConditions = timeRangePricingConditions?.map { it.toTimeRangeCondition() },
        dateBasedPricingConditions = dateBasedPricingConditions?.map { PricingConditionMapper.toPricingCondition(it) },
        freeChargeTime = freeTime?.toTimeSpan(),
        maxUsageTimePrice = maxUsageTimePrice?.toPrice(),
    )

    /**
     * Same field mapping as toAcPricing with only the target type differing, so a change to one
     * mapping needs the same change in the other.
     */
    private fun ContractTariffComponentDto.toDcPricing() = DC(
        defaultPricingCondition = TariffSchedule.toTariffPricing(defaultPricingCondition),
        weekdayPricingConditions = weekdayPricingConditions?.map { it.toWeekdayPricingCondition() },
        timeRangePricingConditions = timeRangePricingConditions?.map { it.toTimeRangeCondition() },
        dateBasedPricingConditions = dateBasedPricingConditions?.map { PricingConditionMapper.toPricingCondition(it) },
        freeChargeTime = freeTime?.toTimeSpan(),
        maxUsageTimePrice = maxUsageTimePrice?.toPrice(),
    )

    /**
     * Start and end dates pass through unchanged; only the pricing block is converted.
     */
    private fun TimeRangeBasedPricingConditionDto.toTimeRangeCondition() = TimeRangeBasedPricingCondition(
        startDate = startDate,
        endDate = endDate,
        pricingBlock = TariffSchedule.toTariffPricing(pricingBlock),
    )
}
