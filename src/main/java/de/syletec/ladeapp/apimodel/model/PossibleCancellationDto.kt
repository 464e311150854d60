/*
 * Pairs a required TerminationType with a required OffsetDateTime, both read from JSON keys of the
 * same names.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.TerminationType
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class PossibleCancellationDto(
    @Json(name = "contractCancellationType") val contractCancellationType: TerminationType,
    @Json(name = "contractEndDateTime") val contractEndDateTime: OffsetDateTime,
)
