package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * # Operator Page Response
 *
 * Page with a list of operators.
 *
 */
@JsonClass(generateAdapter = true)
public data class OperatorPageResponseDto(
  /**
   * Page number.
   */
  @Json(name = "page")
  public val page: Int,
  /**
   * Page size.
   */
  @Json(name = "pageSize")
  public val pageSize: Int,
  /**
   * Array of results for a given page.
   */
  @Json(name = "data")
  public val `data`: List<OperatorPreviewDto>,
  @Json(name = "hasNext")
  public val hasNext: Boolean,
)
