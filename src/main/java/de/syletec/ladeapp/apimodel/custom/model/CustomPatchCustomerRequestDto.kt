/*
 * Patch body for a customer: version is required, and phoneNumber, companyName and
 * marketingConsent default to null when absent; only phoneNumber carries the SerializeNull
 * qualifier.
 */
package de.syletec.ladeapp.apimodel.custom.model

import de.syletec.ladeapp.apimodel.SerializeNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomPatchCustomerRequestDto(
    @Json(name = "version")
    val version: Int,
    @SerializeNull
    @Json(name = "phoneNumber")
    val phoneNumber: String? = null,
    @Json(name = "companyName")
    val companyName: String? = null,
    @Json(name = "marketingConsent")
    val marketingConsent: Boolean? = null
)
