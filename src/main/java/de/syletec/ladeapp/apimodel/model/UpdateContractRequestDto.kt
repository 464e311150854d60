package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Anfrage zum Aktualisieren eines Vertrags.
 *
 * @param version Versionsnummer der Daten.
 * @param addresses Adressen des Vertrags.
 */
@JsonClass(generateAdapter = true)
data class UpdateContractRequestDto(
    @Json(name = "version")
    val version: kotlin.Int,

    @Json(name = "addresses")
    val addresses: ContractAddressesDto? = null,
)
