/*
 * Moshi model of a gross price starting at startTime; energyRestrictions defaults to null, so JSON
 * may omit that key.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalTime

@JsonClass(generateAdapter = true)

data class EnergyPriceDto(
    @Json(name = "startTime")
    val startTime: LocalTime,
    @Json(name = "grossPrice")
    val grossPrice: PriceDto,
    @Json(name = "energyRestrictions")
    val energyRestrictions: List<EnergyRestrictionDto>? = null,
)
