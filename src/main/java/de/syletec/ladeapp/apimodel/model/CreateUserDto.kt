/*
 * Holds the body for creating a user: email, first and last name, a nested CreateCustomerDto for
 * the customer record, and an optional salutation that defaults to null.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.Salutation

@JsonClass(generateAdapter = true)
data class CreateUserDto(
    @Json(name = "email")
    val email: String,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "customer")
    val customer: CreateCustomerDto,
    @Json(name = "salutation")
    val salutation: Salutation? = null,
)
