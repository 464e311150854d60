/*
 * A search request with a required query text and an optional locationBias position that defaults
 * to null.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeStationsSearchRequestDto(
    @Json(name = "query")
    val query: String,
    @Json(name = "locationBias")
    val locationBias: GeoCoordinatesDto? = null,
)
