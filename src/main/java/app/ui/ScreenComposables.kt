package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Battery0Bar
import androidx.compose.material.icons.filled.Battery1Bar
import androidx.compose.material.icons.filled.Battery2Bar
import androidx.compose.material.icons.filled.Battery3Bar
import androidx.compose.material.icons.filled.Battery4Bar
import androidx.compose.material.icons.filled.Battery5Bar
import androidx.compose.material.icons.filled.Battery6Bar
import androidx.compose.material.icons.filled.BatteryFull
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import app.format.DateFormatter
import app.format.TimeFormatter2
import app.theme.AppTypography
import app.theme.LocalizedResources
import app.theme.ThemeLocals
import app.ui.components.bridge
import java.time.OffsetDateTime

object ScreenComposables {
    /**
     * The charging indicator's frames, empty to full. IndexCycler steps through them every 750 ms
     * and wraps; RotatingIconContent draws the current one turned on its side.
     */
    @JvmField
    val cycleIcons: List<ImageVector> = listOf(
        Icons.Filled.Battery0Bar,
        Icons.Filled.Battery1Bar,
        Icons.Filled.Battery2Bar,
        Icons.Filled.Battery3Bar,
        Icons.Filled.Battery4Bar,
        Icons.Filled.Battery5Bar,
        Icons.Filled.Battery6Bar,
        Icons.Filled.BatteryFull,
    )

    /** [time] on one line: the date and the time of day, or only the time when [showDate] is false. */
    @Composable
    fun TimeContent(
        time: OffsetDateTime,
        modifier: Modifier? = null,
        showDate: Boolean = true,
        style: TextStyle? = null,
    ) {
        val formatters = ThemeLocals.LocalFormatters.current
        val text = remember(time, showDate, formatters) {
            val clock = formatters.timeFormatter().format(time)
            if (showDate) "${formatters.dateFormatter().format(time)}, $clock" else clock
        }
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            style = style ?: (ThemeLocals.LocalTypography.current as AppTypography).bodyMedium(),
        )
    }

    /** Compiled-form entry: (time, modifier, showDate, style, composer, changed). */
    fun TimeContent(time: OffsetDateTime, modifier: Modifier?, showDate: Boolean, style: TextStyle?, composer: Composer, changed: Int) =
        bridge(composer) { TimeContent(time, modifier, showDate, style) }
}

/** The medium date of [time], as the compiled callers' `format` reads it. */
internal fun DateFormatter.format(time: OffsetDateTime): String = formatDate(time)

/** The short time of day of [time]. */
internal fun TimeFormatter2.format(time: OffsetDateTime): String = formatDateTime(time)

/** Java-style accessors of [MutableIntState.intValue] used by the compiled callers. */
internal fun MutableIntState.getIntValue(): Int = intValue

internal fun MutableIntState.setIntValue(value: Int) {
    intValue = value
}
