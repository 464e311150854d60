/*
 * Carries a contract request that names a user instead of a customer. It has five required
 * properties plus countOfOrderedCards and shippingAddress, which default to null.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true asks Moshi's code generator for an adapter, and each JSON key equals its
 * property name.
 */
@JsonClass(generateAdapter = true)
public data class CreateContractNewUserRequestDto(
    @Json(name = "providerId")
    val providerId: String,
    @Json(name = "pelraDorId")
    val pelraDorId: String,
    @Json(name = "user")
    val user: CreateUserDto,
    @Json(name = "payment")
    val payment: ContractPaymentDataDto,
    @Json(name = "billingAddress")
    val billingAddress: CreateContractAddressDto,
    @Json(name = "countOfOrderedCards")
    val countOfOrderedCards: Int? = null,
    @Json(name = "shippingAddress")
    val shippingAddress: CreateContractAddressDto? = null,
)
