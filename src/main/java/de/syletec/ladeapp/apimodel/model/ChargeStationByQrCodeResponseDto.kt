/*
 * Holds the stationId and optional evseId read from JSON, with evseId null when absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeStationByQrCodeResponseDto(
    @Json(name = "stationId") val stationId: String,
    @Json(name = "evseId") val evseId: String? = null,
)
