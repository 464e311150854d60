/*
 * Holds two ids, a name and a list of tariff names read from JSON; none has a default, so all four
 * are required.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PelraDorTariffsDto(
    @Json(name = "providerId") val providerId: String,
    @Json(name = "pelraDorId") val pelraDorId: String,
    @Json(name = "pelraDorName") val pelraDorName: String,
    @Json(name = "tariffNames") val tariffNames: List<String>
)
