/*
 * Response carrying the id of a newly created user address.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUserAddressResponseDto(
    @Json(name = "id")
    val id: String,
)
