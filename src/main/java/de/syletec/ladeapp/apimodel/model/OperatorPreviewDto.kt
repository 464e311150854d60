/*
 * Holds one operator entry with its bdewId and partnerName, both required non-null strings in
 * JSON.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OperatorPreviewDto(
  @param:Json(name = "bdewId") public val bdewId: String,
  @param:Json(name = "partnerName") public val partnerName: String
)
