/*
 * Holds a contract request with five required properties and two, countOfOrderedCards and
 * shippingAddress, that default to null when absent from the JSON.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter below tracks those two defaults with mask bits 32 and 64.
 */
@JsonClass(generateAdapter = true)
public data class CreateContractNewCustomerRequestDto(
    @Json(name = "providerId")
    val providerId: String,
    @Json(name = "pelraDorId")
    val pelraDorId: String,
    @Json(name = "customer")
    val customer: CreateCustomerDto,
    @Json(name = "payment")
    val payment: ContractPaymentDataDto,
    @Json(name = "billingAddress")
    val billingAddress: CreateContractAddressDto,
    @Json(name = "countOfOrderedCards")
    val countOfOrderedCards: Int? = null,
    @Json(name = "shippingAddress")
    val shippingAddress: CreateContractAddressDto? = null,
)
