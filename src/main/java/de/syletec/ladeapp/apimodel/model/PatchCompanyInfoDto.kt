/*
 * Carries an optional company name and VAT id, both nullable and null by default when omitted.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PatchCompanyInfoDto(
  @param:Json(name = "name") public val name: String? = null,
  @param:Json(name = "vatId") public val vatId: String? = null
)
