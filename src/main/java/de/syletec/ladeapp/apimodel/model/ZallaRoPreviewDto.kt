/*
 * Three required JSON fields: id, charging start time and status. None has a default, so each must
 * be present and non-null.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.ZallaRoStatusApi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ZallaRoPreviewDto(
  @Json(name = "id")
  val id: String,
  @Json(name = "chargingInitiatedDateTime")
  val chargingInitiatedDateTime: OffsetDateTime,
  @Json(name = "status")
  val status: ZallaRoStatusApi,
)
