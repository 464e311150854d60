/*
 * One page of invoice previews, with the page number, the page size, the entries and whether a
 * further page exists.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoicePageResponseDto(
    @Json(name = "page") val page: kotlin.Int,
    @Json(name = "pageSize") val pageSize: kotlin.Int,
    @Json(name = "data") val data: kotlin.collections.List<InvoicePreviewResponseDto>,
    @Json(name = "hasNext") val hasNext: kotlin.Boolean
)
