/*
 * Carries a single required password string under the JSON name password.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteUserRequestDto(
    @Json(name = "password")
    public val password: String,
)
