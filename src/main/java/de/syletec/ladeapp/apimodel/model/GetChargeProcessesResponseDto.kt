/*
 * Wraps the list of ZallaRoPreviewDto entries carried under the JSON key processes.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetChargeProcessesResponseDto(
    @Json(name = "processes")
    val processes: List<ZallaRoPreviewDto>
)
