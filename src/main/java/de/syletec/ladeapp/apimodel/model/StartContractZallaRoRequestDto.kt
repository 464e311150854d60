/*
 * Request body with a required chargingCardId and evseId, both Strings serialized under the same
 * JSON names.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartContractZallaRoRequestDto(
    @Json(name = "chargingCardId") val chargingCardId: String,
    @Json(name = "evseId") val evseId: String
)
