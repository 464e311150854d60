/*
 * Preview request carrying a required list of station ID strings.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeStationsPreviewRequestDto(
    @Json(name = "stationIdList")
    val stationIdList: List<String>,
)
