package app.theme

import B0.Z0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.branding.CardScreens

/**
 * Static composition locals; providing a new value recomposes the whole subtree below, not only
 * the readers.
 */
object ThemeUtils {

    val brandingColorLocal = staticCompositionLocalOf<DistanceFormatterFactory> { DistanceFormatterFactory.Default }
    val typographyLocal = staticCompositionLocalOf<Any?> { null }
    val shapeLocal = staticCompositionLocalOf<Any?> { null }
    val themeOptionsLocal = staticCompositionLocalOf<ThemeOptions> { ThemeOptions() }
    val contentColorLocal = staticCompositionLocalOf<Any?> { null }
    val iconLocal = staticCompositionLocalOf<Any?> { null }
    val textStyleLocal = staticCompositionLocalOf<Any?> { null }
    val colorLocal = staticCompositionLocalOf<Any?> { null }
    val materialLocal = Z0_2.a

    /**
     * Defaults read the current locals, so a call without arguments keeps the enclosing theme.
     */
    @Composable
    fun themeContent(
        themeOptions: ThemeOptions = ThemeUtils.themeOptionsLocal.current,
         brandingColor: DistanceFormatterFactory = brandingColorLocal.current,
         content: @Composable () -> Unit,
    ) {
        // Nested reads of themeOptionsLocal.current then return the options passed here.
        CompositionLocalProvider(themeOptionsLocal provides themeOptions) {
            PelraDorDefaultsImpl.cast(themeOptions, brandingColor, content)
        }
    }

    @Composable
    fun themeWithBranding(
         themeStyle: LocaleFormatterA,
         brandingColor: DistanceFormatterFactory,
    ) {
        // copy keeps the enclosing dayNightStyle; only style and branding color change.
        val newTheme = themeOptionsLocal.current.copy(themeStyle = themeStyle, brandingColor = brandingColor)
        themeContent(newTheme, brandingColor, CardScreens.composableLambda)
    }

}
