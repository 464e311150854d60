package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppTypography
import app.theme.ThemeLocals
import app.ui.components.bridge
import java.time.OffsetDateTime

/** Pieces of a charge's progress display. */
object BatteryIcons {
    /** When a charge ran: "10:00 – 10:45", led by the start date when [showDate]. */
    @Composable
    fun TimeRangeContent(start: OffsetDateTime, end: OffsetDateTime, showDate: Boolean, modifier: Modifier = Modifier) {
        val formatters = ThemeLocals.LocalFormatters.current
        val times = formatters.timeFormatter().format(start) + " – " + formatters.timeFormatter().format(end)
        val text = if (showDate) formatters.dateFormatter().format(start) + ", " + times else times
        Text(text, modifier, style = (ThemeLocals.LocalTypography.current as AppTypography).bodyMedium())
    }

    /** Compiled form: (start, end, showDate, modifier, composer, changed). */
    @JvmStatic
    fun TimeRangeContent(start: OffsetDateTime, end: OffsetDateTime, showDate: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { TimeRangeContent(start, end, showDate, modifier ?: Modifier) }
}
