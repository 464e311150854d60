/*
 * Holds a geographic area as a center point plus latitude and longitude distances, serialized
 * under matching JSON names by Moshi.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.CoordinateDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoAreaDto(
    @Json(name = "centerLocation")
    val centerLocation: GeoCoordinatesDto,
    @Json(name = "latitudeDistance")
    val latitudeDistance: CoordinateDto,
    @Json(name = "longitudeDistance")
    val longitudeDistance: CoordinateDto
) {
    /**
     * Prints each property through its own toString, nesting the center point's text.
     */
    override fun toString(): String {
        return "GeoAreaDto(" +
                "centerLocation=${centerLocation}, " +
                "latitudeDistance=${latitudeDistance}, " +
                "longitudeDistance=${longitudeDistance})"
    }
}
