/*
 * JSON model with two required properties and no defaults, mapped by its adapter without any bit
 * mask.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.DayOfWeek

@JsonClass(generateAdapter = true)
data class WeekdayPricingConditionDto(
    @Json(name = "applicableWeekdays") val applicableWeekdays: List<DayOfWeek>,
    @Json(name = "pricingBlock") val pricingBlock: TariffPricingBlockDto,
)
