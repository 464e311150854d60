/*
 * Response to creating a contract, holding only a required redirect URL string.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateContractResponseDto(
    @Json(name="redirectUrl") val redirectUrl: String
)
