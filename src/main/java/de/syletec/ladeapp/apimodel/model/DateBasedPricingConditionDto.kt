/*
 * Pairs a list of LocalDate values with a TariffPricingBlockDto, stored under the JSON names
 * applicableDays and pricingBlock.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class DateBasedPricingConditionDto(
    @Json(name = "applicableDays")
    public val applicableDays: List<LocalDate>,
    @Json(name = "pricingBlock")
    public val pricingBlock: TariffPricingBlockDto,
)
