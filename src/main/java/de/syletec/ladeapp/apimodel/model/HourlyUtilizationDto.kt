/*
 * Pairs an hour value with its utilization, which is kept as a BigDecimal rather than a binary
 * floating-point type.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class HourlyUtilizationDto(
    @Json(name = "hour")
    val hour: Int,
    @Json(name = "utilization")
    val utilization: BigDecimal
)
