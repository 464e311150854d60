package app.theme

import androidx.compose.runtime.Composable
import app.branding.ThemeColorsPreview

/** The preview of a branding: two overlapping circles in its secondary and primary colours. */
object BrandingPreview {

    @JvmField
    val composableLambda: @Composable () -> Unit = { ThemeColorsPreview() }
}
