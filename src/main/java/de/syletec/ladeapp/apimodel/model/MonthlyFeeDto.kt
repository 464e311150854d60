/*
 * Pairs an Int fromMonth with a PriceDto grossPrice; both are required JSON keys.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthlyFeeDto(
        @Json(name = "fromMonth") val fromMonth: Int,
        @Json(name = "grossPrice") val grossPrice: PriceDto
)
