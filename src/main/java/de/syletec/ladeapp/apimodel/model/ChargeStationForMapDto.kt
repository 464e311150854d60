/*
 * Holds a charging station as shown on a map: its id, coordinates, opening and live state, roaming
 * and reduced-price flags, and a charge-point preview. Moshi generates its JSON adapter from these
 * declarations. Only openingState and liveStatus have defaults, OPEN and UNKNOWN, used when their
 * keys are absent.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.AvailabilityStatus as ChargeStationLiveStatusDto
import app.api.enums.StationIdDto
import app.api.enums.StationStatus as OpeningStateDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each key is set on both the constructor parameter, which the generated adapter fills when
 * reading, and the property, which it reads when writing.
 */
@JsonClass(generateAdapter = true)
data class ChargeStationForMapDto(
    @param:Json(name = "stationId")
    @property:Json(name = "stationId")
    val stationId: StationIdDto,
    @param:Json(name = "coordinates")
    @property:Json(name = "coordinates")
    val coordinates: GeoCoordinatesDto,
    @param:Json(name = "openingState")
    @property:Json(name = "openingState")
    val openingState: OpeningStateDto = OpeningStateDto.OPEN,
    @param:Json(name = "liveStatus")
    @property:Json(name = "liveStatus")
    val liveStatus: ChargeStationLiveStatusDto = ChargeStationLiveStatusDto.UNKNOWN,
    @param:Json(name = "roaming")
    @property:Json(name = "roaming")
    val roaming: Boolean,
    @param:Json(name = "hasReducedPrice")
    @property:Json(name = "hasReducedPrice")
    val hasReducedPrice: Boolean,
    @param:Json(name = "chargePoints")
    @property:Json(name = "chargePoints")
    val chargePoints: ChargePointsPreviewDto,
)
