/*
 * Holds a postal address as five required values, read and written by AddressDtoJsonAdapter under
 * the keys named in each @Json annotation.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.CountryCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressDto(
    @Json(name = "streetName") val streetName: String,
    @Json(name = "houseNumber") val houseNumber: String,
    @Json(name = "city") val city: String,
    @Json(name = "zipCode") val zipCode: String,
    @Json(name = "country") val country: CountryCode
)
