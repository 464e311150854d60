/*
 * Holds a begin and end time of day, without checking their order.
 */
package app.charging4

import java.time.LocalTime

data class TimePeriod(
    val periodBegin: LocalTime,
    val periodEnd: LocalTime,
)
