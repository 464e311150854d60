/*
 * Holds a DayOfWeek and a list of HourlyUtilizationDto, stored under the JSON names weekday and
 * hourlyUtilizationList.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.DayOfWeek

@JsonClass(generateAdapter = true)
data class DailyUtilizationDto(
    @Json(name = "weekday")
    public val weekday: DayOfWeek,
    @Json(name = "hourlyUtilizationList")
    public val hourlyUtilizationList: List<HourlyUtilizationDto>,
)
