/*
 * Holds three required redirect URL strings, which Moshi maps by the same JSON names.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentRedirectUrlsDto(
    @Json(name = "successUrl")
    val successUrl: kotlin.String,
    @Json(name = "cancelUrl")
    val cancelUrl: kotlin.String,
    @Json(name = "errorUrl")
    val errorUrl: kotlin.String,
)
