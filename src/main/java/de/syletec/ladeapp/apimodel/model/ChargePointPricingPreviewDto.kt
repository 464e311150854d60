/*
 * Pairs a required pricing block with a required app-charging value, plus an optional tariffId
 * that defaults to null when absent from the JSON.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargePointPricingPreviewDto(
    @Json(name = "tariffComponent")
    val tariffComponent: PricingBlockDto,

    @Json(name = "appChargingPossible")
    val appChargingPossible: AppChargingPossibleDto,

    @Json(name = "tariffId")
    val tariffId: String? = null,
)
