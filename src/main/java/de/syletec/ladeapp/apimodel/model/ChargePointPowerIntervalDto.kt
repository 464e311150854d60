/*
 * Holds optional lower and upper bounds as nullable Doubles, each defaulting to null when absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargePointPowerIntervalDto(
    @Json(name = "lowerBound")
    val lowerBound: Double?=null,
    @Json(name = "upperBound")
    val upperBound: Double?=null,
)
