/*
 * Holds a location record with evseId, stationId, name, address and coordinates, all required, and
 * asks Moshi for an adapter through JsonClass.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargePointLocationDto(
    @Json(name = "evseId")
    val evseId: String,

    @Json(name = "stationId")
    val stationId: String,

    @Json(name = "locationName")
    val locationName: String,

    @Json(name = "address")
    val address: AddressDto,

    @Json(name = "coordinates")
    val coordinates: GeoCoordinatesDto,
)
