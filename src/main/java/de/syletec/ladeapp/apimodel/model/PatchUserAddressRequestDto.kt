/*
 * Request body for patching a user's address data. version is required and the rest default to
 * null. address and company are nested patch objects serialized by their own adapters.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.Salutation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchUserAddressRequestDto(
    @Json(name="version")
    val version: Int,
    @Json(name = "salutation")
    val salutation: Salutation? = null,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "address")
    val address: PatchAddressDto? = null,
    @Json(name = "company")
    val company: PatchCompanyInfoDto? = null,
    @Json(name="electricityReseller")
    val electricityReseller: Boolean? = null
)
