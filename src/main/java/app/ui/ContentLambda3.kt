/*
 * Supplies the body of a column slot that shows a timestamp. Index 0 hands the time to
 * ScreenComposables.TimeContent. Any other index formats the date and the time with formatters
 * read from ThemeLocals.LocalFormatters and shows each as a bodyMedium text. The two strings are
 * cached in remembered slots and are formatted again only when the time changes or nothing is
 * stored yet. Each slot is read in a fixed order on every pass, so these steps must stay in that
 * order and must not be made conditional.
 */
package app.ui

import app.ui.components.ComposeComponents
import java.time.OffsetDateTime
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.theme.LocalizedResources as AppFormatters
import app.theme.AppTypography
import app.theme.ThemeLocals

class ContentLambda3(
    val time: OffsetDateTime,
    val contentIndex: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    operator override fun invoke(scope: ColumnScope, composer: Composer, changed: Int): Unit {
        when (contentIndex) {
            0 -> {
                // Skipping is possible only when the masked flags equal 16, meaning bit 4 is set
                // and force bit 0 is clear. For example, changed = 16 passes false, while changed
                // = 17 gives 17 & 0x11 = 17, so the body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ScreenComposables.TimeContent(time, null, true, null, composer, 432)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val formatters = ThemeLocals.LocalFormatters
                    val dateFormatter = (composer.consume(formatters) as AppFormatters).dateFormatter()
                    val timeFormatter = (composer.consume(formatters) as AppFormatters).timeFormatter()

                    val currentTime = time

                    // The string is formatted on the first pass, when the cached slot is
                    // Composer.Empty, or when the time differs from the one last seen; otherwise
                    // the string stored earlier is reused.
                    val dateStr = composer.changed(currentTime).let { changed ->
                        val cached = composer.rememberedValue()
                        if (changed || cached === Composer.Empty) {
                            dateFormatter.format(currentTime).also { composer.updateRememberedValue(it) }
                        } else {
                            cached
                        }
                    } as String

                    // The time string has its own changed check and its own remembered slot, which
                    // follow the date's slots in the same order on every pass.
                    val timeStr = composer.changed(currentTime).let { changed ->
                        val cached = composer.rememberedValue()
                        if (changed || cached === Composer.Empty) {
                            timeFormatter.format(currentTime).also { composer.updateRememberedValue(it) }
                        } else {
                            cached
                        }
                    } as String

                    val typography = ThemeLocals.LocalTypography
                    ComposeComponents.Text(
                        dateStr, null, 0L, 0, 0, 0, null,
                        (composer.consume(typography) as AppTypography).bodyMedium(),
                        null, composer, 0, 382,
                    )

                    ComposeComponents.Text(
                        timeStr, null, 0L, 0, 0, 0, null,
                        (composer.consume(typography) as AppTypography).bodyMedium(),
                        null, composer, 0, 382,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
