/*
 * Describes one charge point for Moshi JSON. liveStatus falls back to AvailabilityStatus.UNKNOWN
 * and ratings falls back to null when absent, while every other property has no default.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.AvailabilityStatus
import app.api.enums.ChargePointStatus
import app.api.enums.ConnectorType
import app.api.enums.LocationType

/**
 * The two lists have no default, so the JSON has to supply them, even when they are empty.
 */
@JsonClass(generateAdapter = true)
data class ChargePointDto(
    @Json(name = "evseId") val evseId: String,
    @Json(name = "liveStatus") val liveStatus: AvailabilityStatus = AvailabilityStatus.UNKNOWN,
    @Json(name = "chargePointStatus") val chargePointStatus: ChargePointStatus,
    @Json(name = "plugTypeList") val plugTypeList: List<ConnectorType>,
    @Json(name = "parkingSpotList") val parkingSpotList: List<ParkingSpotInfoDto>,
    @Json(name = "generalLocation") val generalLocation: LocationType,
    @Json(name = "reducedPrice") val reducedPrice: Boolean,
    @Json(name = "ratings") val ratings: RatingsTypeDto? = null
)
