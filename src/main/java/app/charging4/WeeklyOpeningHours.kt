package app.charging4

import Jc.b_2

/**
 * Days and time periods are kept as two separate values of the same type b_2.
 */
data class WeeklyOpeningHours(
    val daysOfWeek: b_2,
    val timePeriods: b_2,
) {

}
