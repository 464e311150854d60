package de.syletec.ladeapp.apimodel.model

import j8.Json
import j8.JsonClass

/**
 * Both fields are required and non-null, with no defaults.
 */
@JsonClass(generateAdapter = true)
public data class OperatorPreviewDto(
  @param:Json(name = "bdewId") public val bdewId: String,
  @param:Json(name = "partnerName") public val partnerName: String
)
