/*
 * Holds the charging figures of one transaction. Every property is non-nullable, so its adapter
 * rejects any object that lacks one of these six keys or carries null for it.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.OffsetDateTime

@JsonClass(generateAdapter=true)data class TransactionChargingDataDto(
	@Json(name="start")  val start:OffsetDateTime,
	@Json(name="end")  val end:OffsetDateTime,
	@Json(name="duration")  val duration:DurationDto,
	@Json(name="chargedKwh")  val chargedKwh:BigDecimal,
	@Json(name="chargePoint")  val chargePoint:ChargePointLocationDto,
	@Json(name="operator")  val operator:OperatorDto,
)
