/*
 * Holds the request body for creating a user address under matching JSON keys. providerId, the
 * names and address are required, while salutation, company and electricityReseller default to
 * null when absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.Salutation

@JsonClass(generateAdapter = true)
data class CreateUserAddressRequestDto(
    @Json(name = "providerId")
    val providerId: String,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "address")
    val address: AddressDto,
    @Json(name = "salutation")
    val salutation: Salutation? = null,
    @Json(name = "company")
    val company: CompanyInfoDto? = null,
    @Json(name = "electricityReseller")
    val electricityReseller: Boolean? = null,
)
