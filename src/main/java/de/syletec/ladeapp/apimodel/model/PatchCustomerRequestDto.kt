/*
 * Request body for patching a customer. version is required, and every other field is nullable and
 * defaults to null, so absent keys stay null. salutation, firstName and lastName are marked
 * deprecated with an empty message.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.Salutation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchCustomerRequestDto(
    @Json(name = "version")
    val version: Int,

    @Deprecated("")
    @Json(name="salutation")
    val salutation: Salutation? = null,

    @Deprecated("")
    @Json(name="firstName")
    val firstName: String? = null,

    @Deprecated("")
    @Json(name="lastName")
    val lastName: String? = null,

    @Json(name="phoneNumber")
    val phoneNumber: String? = null,

    @Json(name = "companyName")
    val companyName: String? = null,

    @Json(name="marketingConsent")
    val marketingConsent: Boolean? = null
)
