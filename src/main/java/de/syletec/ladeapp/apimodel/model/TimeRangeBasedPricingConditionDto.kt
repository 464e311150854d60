/*
 * Ties a pricing block to a date range from startDate to endDate; all three values are required
 * and non-null.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class TimeRangeBasedPricingConditionDto(

    @Json(name = "startDate")
    val startDate: LocalDate,

    @Json(name = "endDate")
    val endDate: LocalDate,

    @Json(name = "pricingBlock")
    val pricingBlock: TariffPricingBlockDto
)
