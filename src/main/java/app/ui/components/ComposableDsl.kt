package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.AppColors

/** The theme values handed to a compiled slot as one object. */
class ThemeValues(val colors: AppColors)

/** Small compiled-form pieces of settings sections. */
object ComposableDsl {
    /** A busy card's indicator: an indeterminate bar across the card. Compiled form: (changed, default mask, composer, modifier). */
    @JvmStatic
    fun cardIndicator(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = bridge(composer) {
        LinearProgressIndicator(if (defaults.isDefault(0)) Modifier.fillMaxWidth() else (modifier ?: Modifier).fillMaxWidth())
    }

    /**
     * An icon of the top bar, tinted [tint]. The packed [containerColor] and [contentColor]
     * override the tint when given (bits 4 and 5 of the default mask leave them out).
     */
    @JvmStatic
    fun topBarIcon(
        icon: ImageVector,
        contentDescription: String?,
        tint: Color,
        modifier: Modifier?,
        containerColor: Long,
        contentColor: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = bridge(composer) {
        val iconTint = if (defaults.isDefault(5) || contentColor == 0L) tint else Color(contentColor.toULong())
        Icon(icon, contentDescription, if (defaults.isDefault(3)) Modifier else modifier ?: Modifier, tint = iconTint)
    }
}
