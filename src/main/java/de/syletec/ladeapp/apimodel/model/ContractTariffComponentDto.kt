/*
 * Models one priced component of a contract tariff as a JSON object. The current type and the
 * default pricing block are required. Free time, maxUsageTimePrice and the weekday, time-range and
 * date-based condition lists are optional and default to null when the key is absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.CurrentType

@JsonClass(generateAdapter = true)
data class ContractTariffComponentDto(
    @Json(name = "currentType")
    val currentType: CurrentType,

    @Json(name = "defaultPricingCondition")
    val defaultPricingCondition: TariffPricingBlockDto,


    @Json(name = "freeTime")
    val freeTime: DurationDto? = null,

    @Json(name = "maxUsageTimePrice")
    val maxUsageTimePrice: PriceDto? = null,

    @Json(name = "weekdayPricingConditions")
    val weekdayPricingConditions: List<WeekdayPricingConditionDto>? = null,

    @Json(name = "timeRangePricingConditions")
    val timeRangePricingConditions: List<de.syletec.ladeapp.apimodel.model.TimeRangeBasedPricingConditionDto>? = null,

    @Json(name = "dateBasedPricingConditions")
    val dateBasedPricingConditions: List<de.syletec.ladeapp.apimodel.model.DateBasedPricingConditionDto>? = null
)
