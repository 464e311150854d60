package app.charging4

import java.time.DayOfWeek
import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Days and time periods are kept as two separate lists: the periods apply to each of the days.
 */
data class WeeklyOpeningHours(
    val daysOfWeek: ItemList<DayOfWeek>,
    val timePeriods: ItemList<TimePeriod>,
) {

}
