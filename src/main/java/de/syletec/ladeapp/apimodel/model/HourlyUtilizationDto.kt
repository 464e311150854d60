package de.syletec.ladeapp.apimodel.model

import moshi.Json
import moshi.JsonClass
import java.math.BigDecimal

/**
 * utilization uses BigDecimal so decimal digits are kept exactly. hour is not range-checked.
 */
@JsonClass(generateAdapter = true)
data class HourlyUtilizationDto(
    @Json(name = "hour")
    val hour: Int,
    @Json(name = "utilization")
    val utilization: BigDecimal
)
