/*
 * Holds one point as latitude and longitude CoordinateDto values, mapped by Moshi to JSON keys of
 * the same names.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.CoordinateDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoCoordinatesDto(
    @Json(name = "latitude")
    val latitude: CoordinateDto,
    @Json(name = "longitude")
    val longitude: CoordinateDto
) {
    override fun toString(): String {
        return "GeoCoordinatesDto(latitude=${latitude}, longitude=${longitude})"
    }
}
