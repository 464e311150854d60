/*
 * Carries one required list of station previews under the JSON name stationPreviewList.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeStationsPreviewResponseDto(
    @Json(name = "stationPreviewList")
    val stationPreviewList: List<ChargeStationPreviewDto>,
)
