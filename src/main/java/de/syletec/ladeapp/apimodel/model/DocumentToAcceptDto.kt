/*
 * Immutable model of a document to accept, read and written with Moshi; all five fields are
 * non-null, so parsing fails unless each JSON key is present.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.DocumentCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)

data class DocumentToAcceptDto(
    @Json(name = "category")
    val category: DocumentCategory,
    @Json(name = "documentId")
    val documentId: String,
    @Json(name = "documentUrl")
    val documentUrl: String,
    @Json(name = "validFrom")
    val validFrom: LocalDate,
    @Json(name = "reminder")
    val reminder: LocalDate,
)
