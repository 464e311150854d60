/*
 * Pairs a required chargingPossible value with an optional reason of the type imported as
 * LayoutDefaults, which defaults to null when absent.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.ChargingPossibility as ChargingPossible
import app.api.enums.BlockReason as LayoutDefaults
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppChargingPossibleDto(
    @Json(name = "chargingPossible")
    val chargingPossible: ChargingPossible,
    @Json(name = "reason")
    val reason: LayoutDefaults? = null


)
