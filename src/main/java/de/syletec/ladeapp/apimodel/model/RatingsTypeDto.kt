package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * łdaPI-Modellklasse
 */

@JsonClass(generateAdapter = true)
data class RatingsTypeDto(
    @Json(name ="maximumPower") val maximumPower: Double,
    @Json(name ="guaranteedPower") val guaranteedPower: Double? = null,
    @Json(name ="nominalVoltage") val nominalVoltage: Int? = null
)
