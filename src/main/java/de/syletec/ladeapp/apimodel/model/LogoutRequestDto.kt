package de.syletec.ladeapp.apimodel.model

import json.Json
import json.JsonClass

/**
 * Carries only the refresh token, which is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class LogoutRequestDto(
        @Json(name = "refreshToken") val refreshToken: String
)
