/*
 * Describes one page of PelraDor previews: its page number, its page size, the items on it and
 * whether another page follows.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPublicPelraDorPageResponseDto(
    @Json(name = "page")
    val page: Int,
    @Json(name = "pageSize")
    val pageSize: Int,
    @Json(name = "data")
    val data: List<PelraDorPreviewDto>,
    @Json(name = "hasNext")
    val hasNext: Boolean
)
