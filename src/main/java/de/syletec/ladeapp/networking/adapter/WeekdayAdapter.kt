package de.syletec.ladeapp.networking.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.DayOfWeek

/**
 * Weekdays go over the wire by their English names, e.g. "MONDAY".
 */
class WeekdayAdapter {
    @ToJson
    fun toJson(day: DayOfWeek): String = day.name

    @FromJson
    fun fromJson(name: String): DayOfWeek = DayOfWeek.valueOf(name.uppercase())
}
