/*
 * Checks DurationFormatter in English: formatDuration turns an amount of a ChronoUnit into named
 * parts, with a flag for dropping a lone count of one, and formatClock prints hours, minutes and
 * seconds.
 */
package app.format

import java.time.Duration
import java.time.temporal.ChronoUnit
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Durations of charge processes and blocking-fee times. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DurationFormatterTest {
    private val formatter = DurationFormatter(Locale.ENGLISH)

    @Test
    fun durationIsSplitIntoDaysHoursMinutesAndSecondsLeavingOutZeroParts() {
        // 90061 seconds is 86400 + 3600 + 60 + 1, one of each unit.
        assertEquals("1 day, 1 hour, 1 minute, 1 second", formatter.formatDuration(90061, ChronoUnit.SECONDS, false))
        // 1500 minutes is 1440 + 60, and the zero minutes are left out.
        assertEquals("1 day, 1 hour", formatter.formatDuration(1500, ChronoUnit.MINUTES, false))
    }

    @Test
    fun countOfOneIsLeftOutOnlyWhenTheUnitStandsAlone() {
        // 60 minutes is exactly one hour standing alone, so the count is dropped; 61 minutes gives
        // two units and keeps its counts.
        assertEquals("hour", formatter.formatDuration(60, ChronoUnit.MINUTES, true))
        assertEquals("1 hour, 1 minute", formatter.formatDuration(61, ChronoUnit.MINUTES, true))
        assertEquals("2 hours", formatter.formatDuration(120, ChronoUnit.MINUTES, true))
    }

    @Test
    fun clockCountsHoursBeyondOneDay() {
        // The 26 hours are not carried over into a day.
        assertEquals("26:05:03", formatter.formatClock(Duration.ofHours(26).plusMinutes(5).plusSeconds(3)))
    }
}
