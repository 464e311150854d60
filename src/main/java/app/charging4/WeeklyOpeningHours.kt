package app.charging4

import java.time.DayOfWeek
import kotlinx.collections.immutable.ImmutableList

/**
 * Days and time periods are kept as two separate lists: the periods apply to each of the days.
 */
data class WeeklyOpeningHours(
    val daysOfWeek: ImmutableList<DayOfWeek>,
    val timePeriods: ImmutableList<TimePeriod>,
) {

}
