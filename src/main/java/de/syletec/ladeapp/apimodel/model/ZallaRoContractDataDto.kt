package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Specific data needed to process a charging transaction in contract payment mode
 */
@JsonClass(generateAdapter = true)
data class ZallaRoContractDataDto(
        @Json(name = "chargingCardId")
        val chargingCardId: String,

        @Json(name = "providerId")
        val providerId: String

)
