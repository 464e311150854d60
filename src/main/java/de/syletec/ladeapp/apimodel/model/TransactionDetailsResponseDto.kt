/*
 * Describes one transaction for a details response. The id, FeeType, payment details and creation
 * time are required. Provider, contract id, billing address, charging data and charging card id
 * default to null when absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.FeeType
import java.time.OffsetDateTime

@JsonClass(generateAdapter=true)data class TransactionDetailsResponseDto(
	@Json(name="id")  val id:String,
	@Json(name="type")  val type:FeeType,
	@Json(name="paymentDetails")  val paymentDetails:PaymentDetailsDto,
	@Json(name="createdDateTime")  val createdDateTime:OffsetDateTime,
	@Json(name="provider")  val provider:ProviderDto? = null,
	@Json(name="contractId")  val contractId:String? = null,
	@Json(name="billingAddress")  val billingAddress:BillingAddressDto? = null,
	@Json(name="chargingData")  val chargingData:TransactionChargingDataDto? = null,
	@Json(name="chargingCardId")  val chargingCardId:String? = null,

)
