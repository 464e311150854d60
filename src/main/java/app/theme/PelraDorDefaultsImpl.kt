/*
 * Turns the theme options and branding colours into one Material colour scheme and an app palette
 * built from it, then publishes both for the content below. cast resolves the dark flag first,
 * because both the choice of scheme and the status colours depend on it. appColors copies the
 * scheme's roles and adds status roles whose containers status, lerpTowards and composite blend
 * into opaque colours. Shapes are not provided here: cast reads the enclosing shape local and
 * mirrors it into Material's Shapes.
 */
package app.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * The app theme: works out light or dark from [ThemeOptions.dayNightStyle], builds the palette
 * (the system's dynamic colours for [MaterialVariant] on Android 12+, else one built from the
 * branding colours), and provides it with the other theme values through the [ThemeUtils] locals
 * and to Material components through [MaterialTheme].
 */
object PelraDorDefaultsImpl {

    /**
     * Must run inside a composition that has a Context; the colour, branding and resources locals
     * are overridden for content, while the shape local is only read.
     */
    @Composable
    fun cast(themeOptions: ThemeOptions, brandingColor: AppDefaultColors, content: @Composable () -> Unit) {
        val dark = when (themeOptions.dayNightStyle) {
            DayNightStyle.FollowSystem -> isSystemInDarkTheme()
            DayNightStyle.Light -> false
            DayNightStyle.Dark -> true
        }
        val context = LocalContext.current
        // Dynamic colours need API 31 or higher, so MaterialVariant on API 30 falls to
        // brandedScheme, as does every other variant on any version.
        val scheme = if (themeOptions.themeStyle == MaterialVariant && Build.VERSION.SDK_INT >= 31) {
            if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        } else {
            brandedScheme(brandingColor, dark)
        }
        // The palette and its blended status colours are rebuilt only when the scheme or the dark
        // flag changes.
        val colors = remember(scheme, dark) { appColors(scheme, dark) }
        val locale = LocalConfiguration.current.locales[0]
        val resources = remember(locale, context) { LocalizedResources(locale, context) }
        // Read outside the provider block, so it takes the value from an enclosing provider or the
        // local's default.
        val shapes = ThemeUtils.shapeLocal.current
        CompositionLocalProvider(
            ThemeUtils.colorLocal provides colors,
            ThemeUtils.brandingColorLocal provides brandingColor,
            ThemeUtils.contentColorLocal provides resources,
        ) {
            // Material components get the same scheme the app palette came from, so both agree;
            // Shapes takes the five sizes positionally, extraSmall to extraLarge, and typography
            // stays at Material's default.
            MaterialTheme(
                colorScheme = scheme,
                shapes = Shapes(shapes.extraSmall, shapes.small, shapes.medium, shapes.large, shapes.extraLarge),
                content = content,
            )
        }
    }

    /** Material's baseline palette with the brand's primary and secondary colours. */
    fun brandedScheme(brandingColor: AppDefaultColors, dark: Boolean): ColorScheme {
        // The packed value is read as Compose's internal ULong colour form, not as an ARGB
        // integer.
        val primary = Color(brandingColor.primary.toULong())
        val secondary = Color(brandingColor.secondary.toULong())
        // Only the primary and secondary pairs are set, and every other role keeps Material's
        // baseline for the mode; on-colours are black in dark mode and white in light mode.
        return if (dark) {
            darkColorScheme(primary = primary, onPrimary = Color.Black, secondary = secondary, onSecondary = Color.Black)
        } else {
            lightColorScheme(primary = primary, onPrimary = Color.White, secondary = secondary, onSecondary = Color.White)
        }
    }

    /** The app palette: the Material roles of [scheme] plus the app's status and marker roles. */
    fun appColors(scheme: ColorScheme, dark: Boolean): AppColors = AppColors(
        isDarkTheme = dark,
        primary = roles(scheme.primary, scheme.onPrimary, scheme.primaryContainer, scheme.onPrimaryContainer),
        inversePrimary = scheme.inversePrimary,
        secondary = roles(scheme.secondary, scheme.onSecondary, scheme.secondaryContainer, scheme.onSecondaryContainer),
        tertiary = roles(scheme.tertiary, scheme.onTertiary, scheme.tertiaryContainer, scheme.onTertiaryContainer),
        surface = scheme.surface,
        onSurface = scheme.onSurface,
        surfaceVariant = scheme.surfaceVariant,
        onSurfaceVariant = scheme.onSurfaceVariant,
        surfaceTint = scheme.surfaceTint,
        inverseSurface = scheme.inverseSurface,
        inverseOnSurface = scheme.inverseOnSurface,
        error = roles(scheme.error, scheme.onError, scheme.errorContainer, scheme.onErrorContainer),
        outline = scheme.outline,
        outlineVariant = scheme.outlineVariant,
        scrim = scheme.scrim,
        surfaceBright = scheme.surfaceBright,
        surfaceDim = scheme.surfaceDim,
        surfaceContainer = scheme.surfaceContainer,
        surfaceContainerHigh = scheme.surfaceContainerHigh,
        surfaceContainerHighest = scheme.surfaceContainerHighest,
        surfaceContainerLow = scheme.surfaceContainerLow,
        surfaceContainerLowest = scheme.surfaceContainerLowest,
        favorite = status(0xFFE53935, dark),
        warning = status(0xFFF9A825, dark),
        inoperative = status(0xFF757575, dark),
        available = status(0xFF2E7D32, dark),
        systemBlue = status(0xFF007AFF, dark),
        systemCyan = status(0xFF32ADE6, dark),
        systemOrange = status(0xFFFF9500, dark),
        statusGreen = status(0xFF2E7D32, dark),
        statusGray = status(0xFF757575, dark),
        statusRed = status(0xFFC62828, dark),
        statusYellow = status(0xFFF9A825, dark),
        statusOrange = status(0xFFEF6C00, dark),
        statusBlue = status(0xFF1565C0, dark),
    )

    /**
     * The arguments pass positionally, so their order must match the AppColorRoles constructor.
     */
    private fun roles(color: Color, onColor: Color, container: Color, onContainer: Color) =
        AppColorRoles(color, onColor, container, onContainer)

    /**
     * A status role from its base colour: white text on it; the container is the colour at low
     * opacity over the page (light) or over black (dark), with the colour itself as its text.
     */
    private fun status(argb: Long, dark: Boolean): AppColorRoles {
        val color = Color(argb)
        // This is composited below onto an opaque base, so the container does not depend on what
        // is drawn beneath it: over white, a channel of 0 becomes 0.84 × 255 ≈ 214; over black, a
        // channel of 255 becomes 0.16 × 255 ≈ 41.
        val container = color.copy(alpha = 0.16f)
        val base = if (dark) Color.Black else Color.White
        // In dark mode the text moves 40% of the way to white, so a channel of 0 becomes 102; in
        // light mode the base colour itself is the text.
        val onContainer = if (dark) lerpTowards(color, Color.White) else color
        return roles(color, Color.White, composite(container, base), onContainer)
    }

    private fun lerpTowards(color: Color, to: Color): Color =
        androidx.compose.ui.graphics.lerp(color, to, 0.4f)

    /**
     * Source-over blend on ARGB ints; with an opaque base the result is opaque.
     */
    private fun composite(over: Color, base: Color): Color =
        Color(androidx.core.graphics.ColorUtils.compositeColors(over.toArgb(), base.toArgb()))
}
