/*
 * Turns a DayOfWeek into its full standalone name in the locale; e.g. MONDAY in German gives
 * Montag.
 */
package app.format

import android.icu.text.ListFormatter
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

internal class DayOfWeekFormatter(
    private val locale: Locale,
) {
    private val listFormatter = ListFormatter.getInstance(locale)

    fun formatDayOfWeek(dayOfWeek: DayOfWeek): String =
        dayOfWeek.getDisplayName(
                TextStyle.FULL_STANDALONE,
                locale,
        )
}
