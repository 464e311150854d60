/*
 * Patch body for a user's address: version is required, and salutation, names, address, company
 * and the electricityReseller flag all default to null when omitted. Only salutation is tagged
 * SerializeNull, so Moshi resolves its adapter with that qualifier.
 */
package de.syletec.ladeapp.apimodel.custom.model

import app.api.enums.Salutation
import de.syletec.ladeapp.apimodel.SerializeNull
import de.syletec.ladeapp.apimodel.model.PatchAddressDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.CustomPatchCompanyInfoDto

@JsonClass(generateAdapter = true)
data class CustomPatchUserAddressRequestDto(
    @Json(name = "version")
    val version: Int,
    @SerializeNull
    @Json(name = "salutation")
    val salutation: Salutation? = null,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "address")
    val address: PatchAddressDto? = null,
    @Json(name = "company")
    val company: CustomPatchCompanyInfoDto? = null,
    @Json(name = "electricityReseller")
    val electricityReseller: Boolean? = null
)
