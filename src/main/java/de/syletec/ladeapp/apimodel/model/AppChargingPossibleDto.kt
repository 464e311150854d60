package de.syletec.ladeapp.apimodel.model

import enums.ChargingPossible
import enums.LayoutDefaults
import j8.Json
import j8.JsonClass

/**
 * reason is optional and null when absent. chargingPossible is required.
 */
@JsonClass(generateAdapter = true)
data class AppChargingPossibleDto(
    @Json(name = "chargingPossible")
    val chargingPossible: ChargingPossible,
    @Json(name = "reason")
    val reason: LayoutDefaults? = null


)
