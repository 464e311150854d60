package app.branding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.AppDefaultColors
import app.theme.LocalAppColors
import app.theme.ThemeVariant
import app.theme.main

/**
 * Entries of the branding screen that other files reach by the class name: the colour preview
 * that ThemeUtils.themeWithBranding renders in a branding, and the rows in the form compiled
 * callers pass them (arguments, composer, changed, default mask).
 */
object CardScreens {

    /** Two overlapping circles in the current secondary and primary colours. */
    @JvmField
    val composableLambda: @Composable () -> Unit = { ColorsPreview() }

    @JvmStatic
    fun CategoryRow(
        label: String,
        branding: ThemeVariant?,
        onClick: () -> Unit,
        brandingColor: AppDefaultColors,
        modifier: Modifier?,
        selected: Boolean,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        run(composer) {
            BrandingOptionRow(
                label,
                branding,
                onClick,
                brandingColor,
                if (default and 0x10 != 0 || modifier == null) Modifier else modifier,
                if (default and 0x20 != 0) false else selected,
            )
        }
    }

    @JvmStatic
    fun IconLabelRow(
        changed: Int,
        default: Int,
        composer: Composer,
        modifier: Modifier?,
        icon: ImageVector,
        label: String,
        onClick: () -> Unit,
        selected: Boolean,
    ) {
        run(composer) {
            ThemeOptionRow(
                icon,
                label,
                onClick,
                if (modifier == null) Modifier else modifier,
                if (default and 0x10 != 0) false else selected,
            )
        }
    }

    private fun run(composer: Composer, block: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun ColorsPreview() {
    // As the branding screen's preview: 27dp circles, 20dp apart, the primary drawn on top.
    val circle = Modifier.clip(CircleShape).size(27.dp)
    Box {
        val offset = 20.dp
        Box(Modifier.padding(start = offset).then(circle).background(LocalAppColors.current.secondary.main, RectangleShape))
        Box(Modifier.padding(end = offset).then(circle).background(LocalAppColors.current.primary.main, RectangleShape))
    }
}
