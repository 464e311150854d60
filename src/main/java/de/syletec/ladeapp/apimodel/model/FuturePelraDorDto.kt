package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Angebot für zukünftige Verträge.
 */
@JsonClass(generateAdapter = true)
data class FuturePelraDorDto(
    @Json(name = "id") val id: String,
    @Json(name = "validFrom") val validFrom: OffsetDateTime,
    @Json(name = "acceptanceRequired") val acceptanceRequired: Boolean
)
