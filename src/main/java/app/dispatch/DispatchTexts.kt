package app.dispatch

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import app.format.DistanceFormatter
import app.theme.AppColors
import java.util.Locale
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import app.ui.components.bridge

/**
 * The text entries of [ComposeContentLambda] (imported there as ComposeComponents): the compiled
 * [ComposeComponents.StyledText] for a text that may be null (drawn as an empty text) and with
 * the colour given either packed or as a theme [Color].
 */
object DispatchTexts {

    @JvmStatic
    fun StyledText(
        text: String?,
        modifier: Modifier?,
        color: Long,
        maxLines: Int,
        overflow: Int,
        textAlign: Int,
        textStyle: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        parentStyle: TextAlign?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) = ComposeComponents.StyledText(
        text.orEmpty(), modifier, color, maxLines, overflow, textAlign, textStyle, style, parentStyle,
        composer, changed, changed1,
    )

    @JvmStatic
    @JvmName("StyledTextColored")
    fun StyledText(
        text: String?,
        modifier: Modifier?,
        color: Color,
        maxLines: Int,
        overflow: Int,
        textAlign: Int,
        textStyle: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        parentStyle: TextAlign?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) = StyledText(
        text, modifier, color.value.toLong(), maxLines, overflow, textAlign, textStyle, style, parentStyle,
        composer, changed, changed1,
    )

    /** [kilometers] as a distance text of the device locale (see [DistanceFormatter]). */
    @Composable
    @JvmStatic
    fun distanceText(kilometers: Double): String {
        val locale = LocalConfiguration.current.locales[0] ?: Locale.getDefault()
        val formatter = remember(locale) { DistanceFormatter(locale) }
        return formatter.formatDistance(kilometers)
    }

    /** The theme's onSurfaceVariant colour, packed, for the Java callers of the compiled texts. */
    @JvmStatic
    fun onSurfaceVariant(composer: Composer): Long =
        (composer.consume(ThemeUtils.colorLocal) as AppColors).onSurfaceVariant.value.toLong()

    /** The compiled [ComposeComponents.WeightedRowWithSlot], unchanged. */
    @JvmStatic
    fun WeightedRowWithSlot(
        text: Modifier?,
        leftLabel: ((Composer, Int) -> Any?)?,
        rightLabel: ((Composer, Int) -> Any?)?,
        leftLabelStyle: ((Composer, Int) -> Any?)?,
        applyLeftWeight: Boolean,
        rightLabelColor: androidx.compose.foundation.layout.PaddingValues?,
        leftFraction: Float,
        rightFraction: Float,
        leftContent: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) = ComposeComponents.WeightedRowWithSlot(
        text, leftLabel, rightLabel, leftLabelStyle, applyLeftWeight, rightLabelColor, leftFraction, rightFraction,
        leftContent, composer, changed, changed1,
    )
}

/**
 * The main slot of a [ComposeContentLambda] row (kinds 0, 26 and 27): [text] in the style [kind]
 * picks: 1 the body style, 5 the label style, 6 the headline style. A null text draws nothing.
 */
class TextSlotLambda(val text: String?, val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            val value = text
            if (value != null) {
                bridge(composer) {
                    val typography = ThemeUtils.typographyLocal.current
                    val style = when (kind) {
                        5 -> typography.labelStyle
                        6 -> typography.headlineStyle
                        else -> typography.bodyStyle
                    }
                    Text(value, style = style)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
