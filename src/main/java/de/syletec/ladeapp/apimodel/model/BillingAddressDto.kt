/*
 * Holds a billing address for Moshi JSON. The six text fields have no default and cannot be null,
 * while companyName and country fall back to null when their keys are absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.CountryCode

@JsonClass(generateAdapter = true)
data class BillingAddressDto(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "streetName") val streetName: String,
    @Json(name = "houseNumber") val houseNumber: String,
    @Json(name = "city") val city: String,
    @Json(name = "zipCode") val zipCode: String,
    @Json(name = "companyName") val companyName: String? = null,
    @Json(name = "country") val country: CountryCode? = null
)
