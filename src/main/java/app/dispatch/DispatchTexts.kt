package app.dispatch

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import app.format.DistanceFormatter
import app.theme.AppColors
import java.util.Locale
import androidx.compose.runtime.Composer
import app.theme.ThemeUtils
import app.ui.components.bridge

/** Texts for the Java callers of the compiled texts (TitledContentLambda). */
object DispatchTexts {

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
