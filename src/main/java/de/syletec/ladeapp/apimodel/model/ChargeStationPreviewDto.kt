/*
 * Holds the summary of one charging station that Moshi reads from and writes to JSON, nesting
 * address, charge point and coordinate objects beside status enums and flags.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.AvailabilityStatus as AvailabilityStatus2
import app.api.enums.RestrictionType
import app.api.enums.StationStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses OPEN for openingState and UNKNOWN for liveStatus when those keys are
 * absent, while any other missing key, or a null for a non-nullable field, makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class ChargeStationPreviewDto(
    @Json(name= "stationId") val  stationId : String,
    @Json(name= "locationName") val  locationName : String,
    @Json(name= "operatorName") val  operatorName : String,
    @Json(name= "address") val  address: AddressDto,
    @Json(name= "chargePoints") val  chargePoints: ChargePointsPreviewDto,
    @Json(name= "coordinates") val  coordinates : GeoCoordinatesDto,
    @Json(name= "openingState") val  openingState : StationStatus = StationStatus.OPEN,
    @Json(name= "liveStatus") val  liveStatus : AvailabilityStatus2 = AvailabilityStatus2.UNKNOWN,
    @Json(name= "hasReducedPrice") val  hasReducedPrice : Boolean,
    @Json(name= "roaming") val  roaming : Boolean,
    @Json(name= "restrictionTypeList") val  restrictionTypeList : List<RestrictionType>
)
