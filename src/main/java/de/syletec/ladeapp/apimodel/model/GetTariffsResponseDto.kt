/*
 * Carries a required, non-null list of PelraDor tariff entries under the JSON key tariffList.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetTariffsResponseDto(
    @Json(name = "tariffList")
    val tariffList: List<PelraDorTariffsDto>
)
