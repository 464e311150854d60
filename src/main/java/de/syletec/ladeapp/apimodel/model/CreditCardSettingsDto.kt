/*
 * Holds a card's pseudo PAN, masked PAN and validity as three required strings, mapped to JSON by
 * Moshi.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCardSettingsDto(
    @Json(name = "pseudoCardPan")
    val pseudoCardPan: kotlin.String,
    @Json(name = "maskedCardPan")
    val maskedCardPan: kotlin.String,
    @Json(name = "validUntil")
    val validUntil: kotlin.String
)
