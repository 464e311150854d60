/*
 * Three optional JSON fields: an update time, consumed energy in kWh as a BigDecimal, and a
 * current price. Each defaults to null when absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ZallaRoLiveDataDto(
  @Json(name = "updatedAt")
  val updatedAt: OffsetDateTime? = null,
  @Json(name = "consumedEnergyKwh")
  val consumedEnergyKwh: BigDecimal? = null,
  @Json(name = "currentPrice")
  val currentPrice: PriceDto? = null,
)
