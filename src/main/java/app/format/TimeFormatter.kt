/*
 * Formats a temporal as a medium date plus short time, in the locale and the system zone.
 */
package app.format

import java.time.format.DateTimeFormatter
import java.time.temporal.Temporal
import java.util.Locale

internal class TimeFormatter(
    locale: Locale,
) {
    private val timeFormat: DateTimeFormatter by lazy {
        FormatterFactory(locale, 5).invoke() as DateTimeFormatter
    }

    fun formatTime(temporal: Temporal): String = timeFormat.format(temporal)
}
