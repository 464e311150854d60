/*
 * Formats times of day in the locale's short style, either singly or as a start-end range.
 */
package app.format

import de.syletec.ladeapp.R
import androidx.compose.runtime.Composable
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class TimeFormatter2(locale: Locale) {
    /**
     * Only the time fields are printed, so the date and offset of an OffsetDateTime are dropped.
     */
    private val formatter = lazy { DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale) }

    fun formatDateTime(localTime: OffsetDateTime): String {
        return localTime.format(formatter.value)
    }

    @Composable
    fun formatTimeRange(start: LocalTime, end: LocalTime): String {
        // Both ends use the same short style and are passed, start first, as the arguments of
        // R.string.time_range.
        return app.chargepoint.getFormattedString(
            R.string.time_range,
            start.format(
                formatter.value
            ), end.format(
                formatter.value
            )
        )
    }
}
