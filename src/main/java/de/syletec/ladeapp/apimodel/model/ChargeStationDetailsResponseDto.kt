/*
 * Describes the full detail payload of one charge station, read from JSON through a
 * Moshi-generated adapter. Nested DTOs and enum lists carry the location, operator, charge points,
 * tariffs and usage data. Fields without a Kotlin default must appear in the JSON, and the rest
 * fall back to their defaults when absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.AuthMethod
import app.api.enums.AvailabilityStatus
import app.api.enums.PaymentMethod
import app.api.enums.RestrictionType
import app.api.enums.StationStatus

/**
 * When openingState or liveStatus is missing, they become OPEN and UNKNOWN. When openingTimes,
 * paymentMethodList or note is missing, it becomes null, so callers must handle its absence.
 */
@JsonClass(generateAdapter = true)
data class ChargeStationDetailsResponseDto(
    @Json(name = "locationName") val locationName: String,
    @Json(name = "stationId") val stationId: String,
    @Json(name = "coordinates") val coordinates: GeoCoordinatesDto,
    @Json(name = "roaming") val roaming: Boolean,
    @Json(name = "hasReducedPrice") val hasReducedPrice: Boolean,
    @Json(name = "imageList") val imageList: List<ImageDto>,
    @Json(name = "address") val address: AddressDto,
    @Json(name = "operator") val operator: OperatorDto,
    @Json(name = "chargePointList") val chargePointList: List<ChargePointDto>,
    @Json(name = "openingState") val openingState: StationStatus = StationStatus.OPEN,
    @Json(name = "liveStatus") val liveStatus: AvailabilityStatus = AvailabilityStatus.UNKNOWN,
    @Json(name = "authMethodList") val authMethodList: List<AuthMethod>,
    @Json(name = "appChargingPossible") val appChargingPossible: AppChargingPossibleDto,
    @Json(name = "utilizationList") val utilizationList: List<DailyUtilizationDto>,
    @Json(name = "restrictionTypeList") val restrictionTypeList: List<RestrictionType>,
    @Json(name = "tariffList") val tariffList: List<ChargePointsTariffDto>,
    @Json(name = "openingTimes") val openingTimes: OpeningTimesDto? = null,
    @Json(name = "paymentMethodList") val paymentMethodList: List<PaymentMethod>? = null,
    @Json(name = "note") val note: String? = null,
)
