/*
 * Describes a customer in JSON with eight required fields: id, provider, type, status, two links,
 * pending document acceptances and a version number. Three optional fields default to null when
 * absent, and the contact field is marked deprecated.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.CustomerType2
import app.api.enums.ResourceStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerDto(
    @Json(name = "id")
    val id: kotlin.String,
    @Json(name = "provider")
    val provider: ProviderDto,
    @Json(name = "type")
    val type: CustomerType2,
    @Json(name = "status")
    val status: ResourceStatus,
    @Json(name = "changeEmailUrl")
    val changeEmailUrl: kotlin.String,
    @Json(name = "orderCardUrl")
    val orderCardUrl: kotlin.String,
    @Json(name = "pendingDocumentAcceptances")
    val pendingDocumentAcceptances: kotlin.collections.List<DocumentToAcceptDto>,
    @Json(name = "version")
    val version: kotlin.Int,
    @Json(name = "contact")
    @Deprecated(message = "")
    val contact: ContactInfoDto? = null,
    @Json(name = "contactPhoneNumber")
    val contactPhoneNumber: kotlin.String? = null,
    @Json(name = "company")
    val company: CompanyInfoDto? = null
)
