/*
 * Describes an invoice attachment, in which both the file type and the uri are required and
 * non-null.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.DocumentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceAttachmentDto(
    @Json(name = "fileType") val fileType: DocumentType,
    @Json(name = "uri") val uri: kotlin.String
)
