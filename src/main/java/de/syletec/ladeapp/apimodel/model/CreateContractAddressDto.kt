/*
 * Carries a first name, a last name and an address, all required, plus an optional salutation,
 * optional company info and an optional electricityReseller flag, each of which defaults to null.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.Salutation

@JsonClass(generateAdapter = true)
data class CreateContractAddressDto(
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
    val electricityReseller: Boolean? = null
)
