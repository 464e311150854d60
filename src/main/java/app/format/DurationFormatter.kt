/*
 * Turns amounts of time into localized text through ICU MeasureFormat. formatDuration splits
 * seconds, minutes or hours into day, hour, minute and second parts, keeps the positive ones and
 * joins them with formatMeasures. Days, weeks, months and years go to formatMeasure as a single
 * measure. formatClock builds a fixed hours:minutes:seconds string instead, and formatTimeSpan
 * feeds a TimeSpan into formatDuration.
 */
package app.format

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.icu.util.TimeUnit
import app.charging4.TimeSpan
import java.time.Duration
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalUnit
import java.util.Locale

class DurationFormatter(val locale: Locale) {
    /**
     * Built on first use and then reused; WIDE width writes unit names in full rather than as
     * abbreviations.
     */
    private val measureFormatter = lazy { MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE) }

    companion object {
        /**
         * Declared in the companion as an extension, so a DurationFormatter is still needed as
         * receiver; the count of one is always kept.
         */
        @JvmStatic
        fun DurationFormatter.formatTimeSpan(timeSpan: TimeSpan) =
            formatDuration(timeSpan.duration, timeSpan.unit, false)
    }

    fun formatDuration(amount: Int, unit: TemporalUnit, omitCountOne: Boolean): String {
        // Any unit besides the seven listed is converted through Duration to whole minutes,
        // truncating, so 90000 MILLIS gives one minute; Duration.of throws for units without an
        // exact length, such as DECADES.
        return when (unit) {
            ChronoUnit.SECONDS -> {
                // Example: 90061 seconds gives 1 day with 3661 left, then 1 hour, 1 minute and 1
                // second; zero parts are left out, and an amount of zero or below leaves the list
                // empty.
                val days = amount / 86400
                val times2 = amount % 86400
                val hours = times2 / 3600
                val times = times2 % 3600
                val minutes = times / 60
                val seconds = times % 60
                val measures: MutableList<Measure> = mutableListOf()
                if (days > 0) {
                    measures.add(Measure(days, MeasureUnit.DAY))
                }
                if (hours > 0) {
                    measures.add(Measure(hours, MeasureUnit.HOUR))
                }
                if (minutes > 0) {
                    measures.add(Measure(minutes, MeasureUnit.MINUTE))
                }
                if (seconds > 0) {
                    measures.add(Measure(seconds, MeasureUnit.SECOND))
                }
                formatMeasures(measures.toTypedArray(), omitCountOne)
            }
            ChronoUnit.MINUTES -> {
                // Example: 1500 minutes gives 1 day with 60 left, that is 1 hour and 0 minutes, so
                // only day and hour are formatted.
                val days = amount / 1440
                val times2 = amount % 1440
                val hours = times2 / 60
                val minutes = times2 % 60
                val measures: MutableList<Measure> = mutableListOf()
                if (days > 0) {
                    measures.add(Measure(days, MeasureUnit.DAY))
                }
                if (hours > 0) {
                    measures.add(Measure(hours, MeasureUnit.HOUR))
                }
                if (minutes > 0) {
                    measures.add(Measure(minutes, MeasureUnit.MINUTE))
                }
                formatMeasures(measures.toTypedArray(), omitCountOne)
            }
            ChronoUnit.HOURS -> {
                // Example: 50 hours gives 2 days and 2 hours.
                val days = amount / 24
                val hours = amount % 24
                val measures: MutableList<Measure> = mutableListOf()
                if (days > 0) {
                    measures.add(Measure(days, MeasureUnit.DAY))
                }
                if (hours > 0) {
                    measures.add(Measure(hours, MeasureUnit.HOUR))
                }
                formatMeasures(measures.toTypedArray(), omitCountOne)
            }
            ChronoUnit.DAYS -> formatMeasure(amount, MeasureUnit.DAY, omitCountOne)
            ChronoUnit.WEEKS -> formatMeasure(amount, MeasureUnit.WEEK, omitCountOne)
            ChronoUnit.MONTHS -> formatMeasure(amount, MeasureUnit.MONTH, omitCountOne)
            ChronoUnit.YEARS -> formatMeasure(amount, MeasureUnit.YEAR, omitCountOne)
            else -> formatMeasure(Duration.of(amount.toLong(), unit).toMinutes(), MeasureUnit.MINUTE, omitCountOne)
        }
    }

    /**
     * Hours are not wrapped into days and may exceed two digits, so 26 hours 5 minutes 3 seconds
     * prints as 26:05:03.
     */
    fun formatClock(duration: Duration): String {
        return String.format(
            locale,
            "%02d:%02d:%02d",
            duration.toHours(),
            duration.toMinutes() % 60,
            duration.seconds % 60
        )
    }

    // With omitCountOne, a count of one is dropped so only the unit name remains
    fun formatMeasure(number: Number, measureUnit: TimeUnit, omitCountOne: Boolean): String {
        val measure = Measure(number, measureUnit)
        val formatted = measureFormatter.value.format(measure)
        // Only an exact count of 1.0 with omitCountOne set removes every digit run from the text
        // and trims it, so "1 day" becomes "day".
        return if (!omitCountOne || number.toDouble() != 1.0) formatted
        else Regex("\\d+").replace(formatted, "").trim()
    }

    fun formatMeasures(measures: Array<Measure>, omitCountOne: Boolean): String {
        val formatted = measureFormatter.value.formatMeasures(
            *measures
        )
        // Text is stripped only for a single measure whose count is 1.0; a list such as 1 day, 1
        // hour keeps its digits.
        return if (!omitCountOne || measures.size != 1 || measures[0].number.toDouble() != 1.0) formatted
        else Regex("\\d+").replace(formatted, "").trim()
    }
}
