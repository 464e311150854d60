/*
 * Moshi-mapped payment data: payment method and redirect URLs are required, while credit-card and
 * SEPA settings default to null when absent from JSON.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.PaymentMethod

@JsonClass(generateAdapter = true)
data class ContractPaymentDataDto(
	@Json(name = "paymentMethod") val paymentMethod: PaymentMethod,
	@Json(name = "redirectUrls") val redirectUrls: PaymentRedirectUrlsDto,
	@Json(name = "creditCardSettings") val creditCardSettings: CreditCardSettingsDto? = null,
	@Json(name = "sepaSettings") val sepaSettings: SepaSettingsDto? = null
)
