/*
 * Holds lazily built date formatters from FormatterFactory, each using the given locale and the
 * system time zone read when it is first built. A medium date serves formatDate, and month and
 * month-year patterns are exposed as Lazy values.
 */
package app.format

import java.time.format.DateTimeFormatter
import java.time.temporal.Temporal
import java.util.Locale

class DateFormatter internal constructor(
    locale: Locale,
) {
    private val mediumDateFormat: DateTimeFormatter by lazy {
        FormatterFactory(locale, 1).invoke() as DateTimeFormatter
    }

    private val fullDateFormat: DateTimeFormatter by lazy {
        FormatterFactory(locale, 2).invoke() as DateTimeFormatter
    }

    private val monthYearFormat: DateTimeFormatter by lazy {
        FormatterFactory(locale, 3).invoke() as DateTimeFormatter
    }

    private val monthFormat: DateTimeFormatter by lazy {
        FormatterFactory(locale, 4).invoke() as DateTimeFormatter
    }

    /**
     * The zone override lets an Instant be formatted as well as local dates.
     */
    fun formatDate(temporal: Temporal): String = mediumDateFormat.format(temporal)

    /** Month name ("MMMM"), for dates of the current year. */
    val shortDateFormatter: Lazy<DateTimeFormatter> = lazy { monthFormat }

    /** Month and year ("MMMM yyyy"), for dates of other years. */
    val yearDateFormatter: Lazy<DateTimeFormatter> = lazy { monthYearFormat }
}
