/*
 * Holds a contact's salutation, first name and last name as a JSON-mapped value, with phoneNumber
 * optional and defaulting to null; the type is marked deprecated.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.Salutation

@Deprecated("")
@JsonClass(generateAdapter = true)
data class ContactInfoDto(
    @Json(name = "salutation") val salutation: Salutation,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
)
