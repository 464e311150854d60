/*
 * A Moshi-serialized request body with one required string under the JSON key qrCodeContent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeStationByQrCodeRequestDto(
  @Json(name = "qrCodeContent")
  val qrCodeContent: String,
)
