package de.syletec.ladeapp.apimodel.model

import json.Json
import json.JsonClass

/**
 * Both credentials are required non-null strings.
 */
@JsonClass(generateAdapter = true)
data class LoginRequestDto(
        @Json(name = "username") val username: String,
        @Json(name = "password") val password: String
)
