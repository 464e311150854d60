/*
 * Geo search request: geoCoordinates is required, and filter may be omitted, in which case it
 * defaults to null.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeStationsGeoSearchRequestDto(
    @Json(name = "geoCoordinates")
    val geoCoordinates: GeoCoordinatesDto,
    @Json(name = "filter")
    val filter: ChargePointFilterDto? = null,
)
