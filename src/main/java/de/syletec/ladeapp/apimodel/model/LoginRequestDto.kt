/*
 * Holds non-null username and password strings under JSON keys of the same names.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestDto(
        @Json(name = "username") val username: String,
        @Json(name = "password") val password: String
)
