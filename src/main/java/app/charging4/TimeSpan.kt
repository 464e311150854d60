/*
 * Pairs a count with a temporal unit and orders such pairs by elapsed time.
 */
package app.charging4

import java.time.Duration
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalUnit

data class TimeSpan(
    val duration: Int,
    val unit: TemporalUnit,
) : Comparable<TimeSpan> {

    /**
     * Compares the two values as Durations. For example, 1 DAYS is greater than 23 HOURS and ties
     * with 24 HOURS, even though equals says those two differ. Units with an estimated length,
     * such as MONTHS, throw an exception.
     */
    override fun compareTo(other: TimeSpan): Int {
        val a = Duration.of(duration.toLong(), unit)
        val b = Duration.of(other.duration.toLong(), other.unit)
        return a.compareTo(b)
    }

    companion object {
        val ONE_DAY = TimeSpan(
            duration = 1,
            unit = ChronoUnit.DAYS,
        )
    }
}
