/*
 * Carries two required counts of charge points, available and total, with no defaults.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargePointsPreviewDto(
    @Json(name = "availableCount") val availableCount: Int,
    @Json(name = "totalCount") val totalCount: Int,
)
