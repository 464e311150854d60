package de.syletec.ladeapp.apimodel.model

import j8.Json
import j8.JsonClass

/**
 * Both counts must be present and non-null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class ChargePointsPreviewDto(
    @Json(name = "availableCount") val availableCount: Int,
    @Json(name = "totalCount") val totalCount: Int,
)
