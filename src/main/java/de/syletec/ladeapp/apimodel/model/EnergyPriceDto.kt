package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalTime

/**
 * Only energyRestrictions is optional; when its name is absent it defaults to null.
 */
@JsonClass(generateAdapter = true)

data class EnergyPriceDto(
    @Json("startTime")
    val startTime: LocalTime,
    @Json("grossPrice")
    val grossPrice: PriceDto,
    @Json("energyRestrictions")
    val energyRestrictions: List<EnergyRestrictionDto>? = null,
)
