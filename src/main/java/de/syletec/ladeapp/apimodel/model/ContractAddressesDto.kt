/*
 * Pairs a billing address id with a shipping address id, both required non-null strings in JSON.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContractAddressesDto(
    @Json(name = "billingAddressId") val billingAddressId: String,
    @Json(name = "shippingAddressId") val shippingAddressId: String,
)
