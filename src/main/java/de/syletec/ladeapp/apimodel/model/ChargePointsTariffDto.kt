/*
 * Links a pricing block to the evseIdList strings; tariffId is optional and falls back to null
 * when its key is absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargePointsTariffDto(
    @Json(name = "tariffComponent") val tariffComponent: PricingBlockDto,
    @Json(name = "evseIdList") val evseIdList: List<String>,
    @Json(name = "tariffId") val tariffId: String? = null,
)
