/*
 * Holds a charge point's pricing response: a list of pricing entries, tariff details and
 * app-charging availability, all required and non-null.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargePointPricingResponseDto(
    @Json(name = "pricing") val pricing: List<TariffPricingInformationDto>,
    @Json(name = "details") val details: TariffDetailsDto,
    @Json(name = "appChargingPossible") val appChargingPossible: AppChargingPossibleDto,
)
