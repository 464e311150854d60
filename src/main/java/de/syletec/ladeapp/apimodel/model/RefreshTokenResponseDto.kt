package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * łdaPI-Modellklasse
 */

@JsonClass(generateAdapter = true)
data class RefreshTokenResponseDto(
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "expiresIn") val expiresIn: Int,
    @Json(name = "refreshToken") val refreshToken: String,
    @Json(name = "refreshExpiresIn") val refreshExpiresIn: Int
)
