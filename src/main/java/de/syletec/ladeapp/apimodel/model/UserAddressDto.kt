/*
 * Carries a user's address record in JSON: identity, provider, salutation, names, address, a
 * contract-usage flag and a version number, all required.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.Salutation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only salutationV2, company and electricityReseller may be left out of the JSON; they become null
 * when absent.
 */
@JsonClass(generateAdapter = true)
data class UserAddressDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "providerId")
    val providerId: String,
    @Json(name = "salutation")
    @Deprecated("")
    val salutation: Salutation,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "address")
    val address: AddressDto,
    @Json(name = "usedByContract")
    val usedByContract: Boolean,
    @Json(name = "version")
    val version: Int,
    @Json(name = "salutationV2")
    val salutationV2: Salutation? = null,
    @Json(name = "company")
    val company: CompanyInfoDto? = null,
    @Json(name = "electricityReseller")
    val electricityReseller: Boolean? = null,
) {
}
