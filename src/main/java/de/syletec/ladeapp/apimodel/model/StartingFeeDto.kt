package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalTime

/**
 * Both fields are required; the generated adapter rejects absent or null values.
 */
@JsonClass(generateAdapter = true)
data class StartingFeeDto(
    /** Startzeit, ab der die Startgebühr gelten soll  */
    @param:Json(name = "startTime") val startTime: LocalTime,
    @param:Json(name = "grossPrice") val grossPrice: PriceDto,
)
