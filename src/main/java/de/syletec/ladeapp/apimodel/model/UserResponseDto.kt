/*
 * Immutable JSON model read and written by UserResponseDtoJsonAdapter; five properties are
 * required, and salutation and primaryProviderId fall back to null when their keys are absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.Salutation

@JsonClass(generateAdapter = true)
data class UserResponseDto(
    @Json(name = "id") val id: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "email") val email: String,
    @Json(name = "customerList") val customerList: List<CustomerDto>,
    @Json(name = "salutation") val salutation: Salutation? = null,
    @Json(name = "primaryProviderId") val primaryProviderId: String? = null
)
