/*
 * Holds a customer's email and phone number, both required strings in JSON.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerContactDto(
    @Json(name = "email")
    val email: kotlin.String,
    @Json(name = "phoneNumber")
    val phoneNumber: kotlin.String
)
