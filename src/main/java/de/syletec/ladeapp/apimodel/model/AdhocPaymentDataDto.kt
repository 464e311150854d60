/*
 * Holds the payment method and redirect URLs, both required, plus four optional fields. Three of
 * them default to null and recurring defaults to false. Moshi maps each field to the JSON name
 * shown.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.PaymentMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdhocPaymentDataDto(
    @Json(name = "paymentMethod")
    val paymentMethod: PaymentMethod,
    @Json(name = "redirectUrls")
    val redirectUrls: PaymentRedirectUrlsDto,
    @Json(name = "pseudoCardPan")
    val pseudoCardPan: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "payoneUserId")
    val payoneUserId: Long? = null,
    @Json(name = "recurring")
    val recurring: Boolean? = false    
)
