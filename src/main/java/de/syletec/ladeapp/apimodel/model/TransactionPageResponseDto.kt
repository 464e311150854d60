/*
 * Holds one page of transaction summaries with its page number, page size and a flag for whether a
 * further page follows.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionPageResponseDto(
    @Json(name = "page")
    val page: Int,
    @Json(name = "pageSize")
    val pageSize: Int,
    @Json(name = "data")
    val data: List<TransactionResponseDto>,
    @Json(name = "hasNext")
    val hasNext: Boolean,
)
