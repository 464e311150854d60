package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The theme's composition locals under the names the screens use; each one is the matching local
 * of [ThemeUtils], so providing either name provides both.
 */
object ThemeLocals {
    @JvmField val LocalColors = ThemeUtils.colorLocal
    @JvmField val LocalAppColors = ThemeUtils.colorLocal
    @JvmField val localColors = ThemeUtils.colorLocal
    @JvmField val colors = ThemeUtils.colorLocal
    @JvmField val LocalTypography = ThemeUtils.typographyLocal
    @JvmField val localTypography = ThemeUtils.typographyLocal
    @JvmField val localAppTypography = ThemeUtils.typographyLocal
    @JvmField val typography = ThemeUtils.typographyLocal
    @JvmField val LocalFormatters = ThemeUtils.contentColorLocal
    @JvmField val localFormatters = ThemeUtils.contentColorLocal
    @JvmField val formatters = ThemeUtils.contentColorLocal
    @JvmField val localShapes = ThemeUtils.shapeLocal
    @JvmField val shapes = ThemeUtils.shapeLocal
    @JvmField val elevations = ThemeUtils.textStyleLocal
    @JvmField val dimens = ThemeUtils.textStyleLocal

    /** Same local, under the name one screen reads it by. */
    @JvmField val LOCAL = ThemeUtils.typographyLocal
}

val LocalAppColors = ThemeUtils.colorLocal
val colorLocal = ThemeUtils.colorLocal
val LocalAppTypography = ThemeUtils.typographyLocal
val LocalAppShapes = ThemeUtils.shapeLocal
val LocalFormatters = ThemeUtils.contentColorLocal
val LocalAppFormatters = ThemeUtils.contentColorLocal
val LocalLocalizedResources = ThemeUtils.contentColorLocal
val LocalFormats = ThemeUtils.contentColorLocal

/** The typography local, under the name the country picker reads it by. */
val LocalTheme = ThemeUtils.typographyLocal

/** The theme values of the current composition, as `AppTheme.colors` etc. */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = ThemeUtils.colorLocal.current
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = ThemeUtils.typographyLocal.current
    val shapes: AppShapes
        @Composable @ReadOnlyComposable get() = ThemeUtils.shapeLocal.current
}
