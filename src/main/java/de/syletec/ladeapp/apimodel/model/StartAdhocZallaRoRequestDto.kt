/*
 * Request body with a required installation id, charging consent and payment request, each under
 * its property's own JSON name.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartAdhocZallaRoRequestDto(
    @Json(name = "installationId") val installationId: String,
    @Json(name = "consent") val consent: AdhocChargingConsentDto,
    @Json(name = "payment") val payment: AdhocPaymentRequestDto
)
