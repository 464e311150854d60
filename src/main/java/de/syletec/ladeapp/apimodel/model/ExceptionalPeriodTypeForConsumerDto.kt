package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Ausnahmezeitraum mit Beginn und Ende.
 */
@JsonClass(generateAdapter = true)
data class ExceptionalPeriodTypeForConsumerDto(
    @Json(name = "periodBegin") val periodBegin: OffsetDateTime,
    @Json(name = "periodEnd") val periodEnd: OffsetDateTime
)
