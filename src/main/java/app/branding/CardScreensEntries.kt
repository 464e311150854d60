package app.branding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.AppDefaultColors
import app.theme.BrandingPreview
import app.theme.ThemeVariant

/**
 * Entries of the branding screen that other files reach by the class name: the colour preview
 * of a branding and the rows in the form compiled callers pass them (arguments, composer, changed,
 * default mask).
 */
object CardScreens {

    /** The colour preview of a branding (see [BrandingPreview]). */
    @JvmField
    val composableLambda: @Composable () -> Unit = BrandingPreview.composableLambda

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
