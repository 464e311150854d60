/*
 * Holds the composition locals for the app's theme values, each with a default value except the
 * formatter local. Several extra names point to the same local objects, so providing one of them
 * provides all its aliases. Getters read the current values inside composition. themeContent
 * provides the options and passes them, the branding color and the content to
 * PelraDorDefaultsImpl.cast. themeWithBranding builds on the options already in effect.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.theme

import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.BrandingPreview

object ThemeUtils {

    val brandingColorLocal = staticCompositionLocalOf<DistanceFormatterFactory> { DistanceFormatterFactory.Default }
    @JvmField val typographyLocal = staticCompositionLocalOf { AppTypography() }
    @JvmField val shapeLocal = staticCompositionLocalOf { AppShapes() }
    val themeOptionsLocal = staticCompositionLocalOf<ThemeOptions> { ThemeOptions() }
    /**
     * This local has no usable default, so reading it under no provider throws "LocalAppFormatters
     * not bound".
     */
    @JvmField val contentColorLocal = staticCompositionLocalOf<LocalizedResources> { error("LocalAppFormatters not bound") }
    @JvmField val iconLocal = staticCompositionLocalOf { AppAlpha() }
    @JvmField val textStyleLocal = staticCompositionLocalOf { AppElevation() }
    @JvmField val colorLocal = staticCompositionLocalOf { AppColors() }
    /**
     * LocalColorScheme is internal to Material3, which is why this file suppresses the
     * invisible-reference checks.
     */
    val materialLocal = LocalColorScheme

    // Other names the callers use for the same locals.
    @JvmField val LocalColors = colorLocal
    /**
     * These are the same objects as the originals, not copies, so equality checks and providers
     * work through any of the names.
     */
    @JvmField val localColors = colorLocal
    @JvmField val LocalAppColors = colorLocal
    @JvmField val LocalTypography = typographyLocal
    @JvmField val localTypography = typographyLocal
    @JvmField val LocalAppTypography = typographyLocal
    @JvmField val LocalShapes = shapeLocal
    @JvmField val localShapes = shapeLocal
    @JvmField val formattersLocal = contentColorLocal
    @JvmField val formatterLocal = contentColorLocal
    @JvmField val localizedResources = contentColorLocal
    @JvmField val LocalResources = contentColorLocal
    @JvmField val LocalLocalizedResources = contentColorLocal
    @JvmField val LocalAppFormatters = contentColorLocal
    @JvmField val elevationLocal = textStyleLocal
    @JvmField val LocalElevation = textStyleLocal

    /** The current theme values, read from the locals above. */
    val colors: AppColors
        /**
         * ReadOnlyComposable suits these getters because they only read a local and emit nothing.
         */
        @Composable @ReadOnlyComposable get() = colorLocal.current
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = typographyLocal.current
    val shapes: AppShapes
        @Composable @ReadOnlyComposable get() = shapeLocal.current
    val alpha: AppAlpha
        @Composable @ReadOnlyComposable get() = iconLocal.current

    @Composable
    fun themeContent(
        themeOptions: ThemeOptions = ThemeUtils.themeOptionsLocal.current,
         brandingColor: DistanceFormatterFactory = brandingColorLocal.current,
         content: @Composable () -> Unit,
    ) {
        // Inside this block themeOptionsLocal.current returns themeOptions, so anything composed
        // within it sees these options.
        CompositionLocalProvider(themeOptionsLocal provides themeOptions) {
            PelraDorDefaultsImpl.cast(themeOptions, brandingColor, content)
        }
    }

    @Composable
    fun themeWithBranding(
         themeStyle: LocaleFormatterA,
         brandingColor: DistanceFormatterFactory,
    ) {
        // copy keeps the current dayNightStyle and replaces only the style and the branding color.
        val newTheme = themeOptionsLocal.current.copy(themeStyle = themeStyle, brandingColor = brandingColor)
        themeContent(newTheme, brandingColor, BrandingPreview.composableLambda)
    }

}
