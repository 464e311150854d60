package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.DayOfWeek
import java.time.LocalTime

/**
 * łdaPI-Modellklasse
 */

@JsonClass(generateAdapter = true)
data class RegularHoursForConsumerDto(
    @Json(name = "weekday") val weekday: DayOfWeek,
    @Json(name = "periodBegin") val periodBegin: LocalTime,
    @Json(name = "periodEnd") val periodEnd: LocalTime
)
