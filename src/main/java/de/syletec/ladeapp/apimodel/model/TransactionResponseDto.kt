/*
 * Describes one transaction summary within a page. The id, fee type and creation time are
 * required, while provider, billing, price and charging status and the total gross price default
 * to null.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.CalculationState
import app.api.enums.FeeType
import app.api.enums.SettlementStatus
import app.api.enums.TransactionStatus
import java.time.OffsetDateTime

/**
 * Because five parameters have defaults, its generated adapter uses the defaults constructor
 * unless the JSON contains all five of those names.
 */
@JsonClass(generateAdapter = true)
data class TransactionResponseDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: FeeType,
    @Json(name = "createdDateTime")
    val createdDateTime: OffsetDateTime,
    @Json(name = "providerId")
    val providerId: String? = null,
    @Json(name = "billingStatus")
    val billingStatus: SettlementStatus? = null,
    @Json(name = "priceStatus")
    val priceStatus: CalculationState? = null,
    @Json(name = "chargingStatus")
    val chargingStatus: TransactionStatus? = null,
    @Json(name = "totalGrossPrice")
    val totalGrossPrice: PriceDto? = null,
)
