/*
 * Describes one weekday's regular period by its start and end time of day. The four lazy samples
 * cover Monday to Thursday, starting at 01:01, 02:01, 03:01 and 04:01, and all end at 01:02.
 */
package app.charging4

import java.time.DayOfWeek
import java.time.LocalTime

data class RegularHours(
    val weekday: DayOfWeek,
    val periodBegin: LocalTime,
    val periodEnd: LocalTime
) {

    companion object {

        val defaultHoursA by lazy {
            RegularHours(DayOfWeek.MONDAY, LocalTime.of(1, 1), LocalTime.of(1, 2))
        }

        val defaultHoursB by lazy {
            RegularHours(DayOfWeek.TUESDAY, LocalTime.of(2, 1), LocalTime.of(1, 2))
        }

        val defaultHoursC by lazy {
            RegularHours(DayOfWeek.WEDNESDAY, LocalTime.of(3, 1), LocalTime.of(1, 2))
        }

        val defaultHoursD by lazy {
            RegularHours(DayOfWeek.THURSDAY, LocalTime.of(4, 1), LocalTime.of(1, 2))
        }
    }
}
