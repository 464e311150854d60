package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Anfrage zum Aktualisieren einer Ladekarte.
 *
 * @param version Versionsnummer der Daten.
 * @param description Beschreibung, z.B. für den Zweck der Ladekarte.
 */
@JsonClass(generateAdapter = true)
data class UpdateChargingCardRequestDto(
    @Json(name = "version")
    val version: kotlin.Int,

    @Json(name = "description")
    val description: kotlin.String? = null,
)
