package de.syletec.ladeapp.apimodel.model

import j8.Json
import j8.JsonClass

/**
 * The single field is required; a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class ChargeStationByQrCodeRequestDto(
  @Json(name = "qrCodeContent")
  val qrCodeContent: String,
)
