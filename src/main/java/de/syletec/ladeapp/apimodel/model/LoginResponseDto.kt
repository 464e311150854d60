/*
 * Holds access and refresh tokens, each paired with an Int expiry value, under same-named JSON
 * keys; all four are required.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponseDto(
        @Json(name = "accessToken") val accessToken: String,
        @Json(name = "expiresIn") val expiresIn: Int,
        @Json(name = "refreshToken") val refreshToken: String,
        @Json(name = "refreshExpiresIn") val refreshExpiresIn: Int
)
