/*
 * Geo search response: one required, non-null list of charge station previews.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeStationsGeoSearchResponseDto(
    @Json(name = "stationPreviewList")
    val stationPreviewList: List<ChargeStationPreviewDto>,
)
