/*
 * Immutable page of ProviderDto results with its page number, page size and hasNext flag; Moshi
 * generates its adapter.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProviderPageResponseDto(
    @Json(name = "page") val page: kotlin.Int,
    @Json(name = "pageSize") val pageSize: kotlin.Int,
    @Json(name = "data") val data: kotlin.collections.List<de.syletec.ladeapp.apimodel.model.ProviderDto>,
    @Json(name = "hasNext") val hasNext: kotlin.Boolean
)
