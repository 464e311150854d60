/*
 * Request body for creating a contract that refers to billing and shipping addresses by id.
 * countOfOrderedCards is its only optional field and defaults to null.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateContractRequestDto(
    @Json(name="providerId") val providerId: String,
    @Json(name="pelraDorId") val pelraDorId: String,
    @Json(name="payment") val payment: ContractPaymentDataDto,
    @Json(name="billingAddressId") val billingAddressId: String,
    @Json(name="shippingAddressId") val shippingAddressId: String,
    @Json(name="countOfOrderedCards") val countOfOrderedCards: Int? = null
)
