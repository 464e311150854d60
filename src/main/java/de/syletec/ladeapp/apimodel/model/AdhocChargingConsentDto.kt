/*
 * Carries two required consent flags; neither has a default, so both JSON keys must be present.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdhocChargingConsentDto(
    @Json(name = "acceptedTermsAndConditions") val acceptedTermsAndConditions: Boolean,
    @Json(name = "acceptedTemporaryCharge") val acceptedTemporaryCharge: Boolean
)
