/*
 * Renders one of three small pieces tinted or backed by the stored color: an icon in a 40 dp box,
 * a formatted duration text, or a color container around caller content. The primary constructor
 * takes the variant directly, while the ComposableLambda constructor always yields variant 2,
 * which falls into the else branch. The untyped first and second fields carry each branch's inputs
 * and are cast inside invoke, so their runtime types must match the variant.
 */
package app.ui.components

import app.ui3.RegistrationPrompts as ContentColors
import app.ui.common.ContainerStyle
import app.ui.common.SharedComposables
import app.theme.AppColors
import app.theme.LocalizedResources as AppFormatters
import app.theme.AppTypography
import app.theme.ThemeLocals
import java.time.Duration
import java.time.OffsetDateTime
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.theme.contentColorFor
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

class ActionRowLambda : Function2<Any?, Any?, Unit> {
    val variant: Int
    /**
     * Holds an ImageVector for variant 0, a nullable start OffsetDateTime for variant 1 and a
     * ComposableLambda for any other variant; second pairs with it as description, end time or
     * ContainerStyle.
     */
    val first: Any?
    val second: Any?
    val color: Long

    constructor(variant: Int, color: Long, first: Any?, second: Any?) {
        this.variant = variant; this.first = first; this.second = second; this.color = color
    }
    constructor(content: ComposableLambda, color: Long, style: ContainerStyle) {
        this.variant = 2; this.first = content; this.color = color; this.second = style
    }

    /**
     * Each branch checks the changed bits first: changed = 2 gives (2 and 3) = 2, so shouldExecute
     * may let the composer skip to the group end; changed = 0 gives 0 and forces the body to run.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (variant) {
            0 -> {
                val icon = first as ImageVector
                val description = second as String?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Padding comes after size, so it sits inside the 40 dp box and leaves 24 dp
                    // for the glyph.
                    ComposeUiHelper.icon(icon, description,
                        Modifier.size(40.dp).padding(8.dp), color, composer, 384, 0)
                } else composer.skipToGroupEnd()
            }
            1 -> {
                val start = first as OffsetDateTime?
                val end = second as OffsetDateTime?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A null start renders nothing for this slot, even when an end is set.
                    if (start == null) {
                        return
                    }
                    val value: Duration
                    // Without an end time the duration keeps ticking from the start
                    if (end == null) {
                        // The two branches open replace groups with different keys, so switching
                        // between an open and a closed interval swaps groups instead of mixing
                        // their remembered slots.
                        composer.startReplaceGroup(-497004231)
                        value = SharedComposables.rememberElapsedTime(start, composer).value as Duration
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-496919136)
                        composer.endReplaceGroup()
                        // An end before start gives a negative Duration, which goes to the
                        // formatter as is.
                        value = Duration.between(start, end)
                    }
                    val formatter = (composer.consume(ThemeLocals.formatters) as AppFormatters).durationFormatter()
                    val text = formatter.format(value)
                    val style = (composer.consume(ThemeLocals.typography) as AppTypography).duration()
                    ComposeComponents.text(text, null, color, 0, 0, 0, null, style, null, composer, 0, 378)
                } else composer.skipToGroupEnd()
            }
            else -> {
                val content = first as ComposableLambda
                val style = second as ContainerStyle
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val colors = composer.consume(ThemeLocals.colors) as AppColors
                    val containerColor = color
                    // The stored color is the container background, and the content color is
                    // derived from it against the theme colors, so content drawn inside matches
                    // that background.
                    SharedComposables.colorContainer(content, containerColor, ContentColors.contentColorFor(colors, containerColor), style, null, composer, 3072)
                } else composer.skipToGroupEnd()
            }
        }
    }
}
