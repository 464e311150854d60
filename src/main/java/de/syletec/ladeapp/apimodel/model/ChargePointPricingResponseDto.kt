package de.syletec.ladeapp.apimodel.model

import j8.Json
import j8.JsonClass

/**
 * All three fields are required; the adapter throws if any is missing or null.
 */
@JsonClass(generateAdapter = true)
data class ChargePointPricingResponseDto(
    @Json(name = "pricing") val pricing: List<TariffPricingInformationDto>,
    @Json(name = "details") val details: TariffDetailsDto,
    @Json(name = "appChargingPossible") val appChargingPossible: AppChargingPossibleDto,
)
