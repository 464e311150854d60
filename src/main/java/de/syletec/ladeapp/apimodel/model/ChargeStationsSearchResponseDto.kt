/*
 * Holds one required list of station previews, read and written under the JSON name
 * stationPreviewList.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeStationsSearchResponseDto(
    @Json(name = "stationPreviewList")
    val stationPreviewList: List<ChargeStationPreviewDto>,
)
