/*
 * Holds billing details in which last name, email and country are required, while the other six
 * properties default to null when their keys are absent.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.CountryCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi handles this class through AdhocBillingDataDtoJsonAdapter, which relies on these defaults
 * to fill in omitted keys.
 */
@JsonClass(generateAdapter = true)
data class AdhocBillingDataDto(
    @Json(name = "lastName") val lastName: String,
    @Json(name = "email") val email: String,
    @Json(name = "country") val country: CountryCode,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "company") val company: String? = null,
    @Json(name = "street") val street: String? = null,
    @Json(name = "addressAddition") val addressAddition: String? = null,
    @Json(name = "zip") val zip: String? = null,
    @Json(name = "city") val city: String? = null
)
