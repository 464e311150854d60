package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Zukünftiger Vertrag mit Zustimmungsstatus.
 */
@JsonClass(generateAdapter = true)
data class FutureContractDto(
    @Json(name = "pelraDorId") val pelraDorId: String,
    @Json(name = "validFrom") val validFrom: OffsetDateTime,
    @Json(name = "acceptanceRequired") val acceptanceRequired: Boolean,
    @Json(name = "accepted") val accepted: Boolean
)
