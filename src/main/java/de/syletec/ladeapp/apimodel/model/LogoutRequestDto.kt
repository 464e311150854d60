/*
 * Holds one required String, refreshToken, under the JSON key of that name.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutRequestDto(
        @Json(name = "refreshToken") val refreshToken: String
)
