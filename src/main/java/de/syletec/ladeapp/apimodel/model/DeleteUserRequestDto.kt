package de.syletec.ladeapp.apimodel.model

import j8.Json
import j8.JsonClass

/**
 * Single required field. Reading fails if password is missing or null.
 */
@JsonClass(generateAdapter = true)
data class DeleteUserRequestDto(
    @Json(name = "password")
    public val password: String,
)
