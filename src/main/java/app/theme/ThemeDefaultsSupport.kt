/*
 * Provides two factories that Java can call with every argument spelled out. lightColorScheme
 * first builds Material's default light scheme. It then decides each of its 36 colours separately
 * by testing one bit of the two masks: it takes the packed argument when the bit is clear and the
 * default colour when it is set. textStyle only converts an Int to sp.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme as materialLightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Java entries for [AppThemeDefaults]: Java cannot call Kotlin's default-argument forms of
 * TextStyle and lightColorScheme, so these take the arguments the compiled call passed.
 */
object ThemeDefaultsSupport {

    /** A text style that sets only the font size, in sp. */
    @JvmStatic
    fun textStyle(fontSizeSp: Int): TextStyle = TextStyle(fontSize = fontSizeSp.sp)

    /**
     * Material's light colour scheme from packed colours, in lightColorScheme's parameter order.
     * A colour whose bit is set in [defaults] (parameters 0-31) or [defaults2] (32-35) keeps
     * material's default.
     */
    @JvmStatic
    fun lightColorScheme(
        primary: Long,
        onPrimary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        inversePrimary: Long,
        secondary: Long,
        onSecondary: Long,
        secondaryContainer: Long,
        onSecondaryContainer: Long,
        tertiary: Long,
        onTertiary: Long,
        tertiaryContainer: Long,
        onTertiaryContainer: Long,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        surfaceVariant: Long,
        onSurfaceVariant: Long,
        surfaceTint: Long,
        inverseSurface: Long,
        inverseOnSurface: Long,
        error: Long,
        onError: Long,
        errorContainer: Long,
        onErrorContainer: Long,
        outline: Long,
        outlineVariant: Long,
        scrim: Long,
        surfaceBright: Long,
        surfaceContainer: Long,
        surfaceContainerHigh: Long,
        surfaceContainerHighest: Long,
        surfaceContainerLow: Long,
        surfaceContainerLowest: Long,
        surfaceDim: Long,
        defaults: Int,
        defaults2: Int,
    ): ColorScheme {
        // Built with no arguments, only as the source of default colours for the roles whose mask
        // bit is set.
        val d = materialLightColorScheme()
        // A local function, so it reads the two masks without having them passed in.
        fun pick(index: Int, packed: Long, default: Color): Color {
            // Indices 0 to 31 test defaults and 32 to 35 test defaults2, so parameter 33,
            // surfaceContainerLow, uses bit 1 of defaults2.
            val mask = if (index < 32) defaults else defaults2
            // The test is != 0 rather than > 0 because bit 31 is the sign bit: index 31 gives 1
            // shl 31 = Int.MIN_VALUE. For example, defaults = 5 sets bits 0 and 2, so primary and
            // primaryContainer keep the defaults and their packed arguments are ignored. A clear
            // bit reads the packed value as Compose's ULong colour form.
            return if (mask and (1 shl (index % 32)) != 0) default else Color(packed.toULong())
        }
        // Each index must equal its parameter's position in the list above; a shifted index would
        // test another colour's bit.
        return materialLightColorScheme(
            primary = pick(0, primary, d.primary),
            onPrimary = pick(1, onPrimary, d.onPrimary),
            primaryContainer = pick(2, primaryContainer, d.primaryContainer),
            onPrimaryContainer = pick(3, onPrimaryContainer, d.onPrimaryContainer),
            inversePrimary = pick(4, inversePrimary, d.inversePrimary),
            secondary = pick(5, secondary, d.secondary),
            onSecondary = pick(6, onSecondary, d.onSecondary),
            secondaryContainer = pick(7, secondaryContainer, d.secondaryContainer),
            onSecondaryContainer = pick(8, onSecondaryContainer, d.onSecondaryContainer),
            tertiary = pick(9, tertiary, d.tertiary),
            onTertiary = pick(10, onTertiary, d.onTertiary),
            tertiaryContainer = pick(11, tertiaryContainer, d.tertiaryContainer),
            onTertiaryContainer = pick(12, onTertiaryContainer, d.onTertiaryContainer),
            background = pick(13, background, d.background),
            onBackground = pick(14, onBackground, d.onBackground),
            surface = pick(15, surface, d.surface),
            onSurface = pick(16, onSurface, d.onSurface),
            surfaceVariant = pick(17, surfaceVariant, d.surfaceVariant),
            onSurfaceVariant = pick(18, onSurfaceVariant, d.onSurfaceVariant),
            surfaceTint = pick(19, surfaceTint, d.surfaceTint),
            inverseSurface = pick(20, inverseSurface, d.inverseSurface),
            inverseOnSurface = pick(21, inverseOnSurface, d.inverseOnSurface),
            error = pick(22, error, d.error),
            onError = pick(23, onError, d.onError),
            errorContainer = pick(24, errorContainer, d.errorContainer),
            onErrorContainer = pick(25, onErrorContainer, d.onErrorContainer),
            outline = pick(26, outline, d.outline),
            outlineVariant = pick(27, outlineVariant, d.outlineVariant),
            scrim = pick(28, scrim, d.scrim),
            surfaceBright = pick(29, surfaceBright, d.surfaceBright),
            surfaceContainer = pick(30, surfaceContainer, d.surfaceContainer),
            surfaceContainerHigh = pick(31, surfaceContainerHigh, d.surfaceContainerHigh),
            surfaceContainerHighest = pick(32, surfaceContainerHighest, d.surfaceContainerHighest),
            surfaceContainerLow = pick(33, surfaceContainerLow, d.surfaceContainerLow),
            surfaceContainerLowest = pick(34, surfaceContainerLowest, d.surfaceContainerLowest),
            surfaceDim = pick(35, surfaceDim, d.surfaceDim),
        )
    }
}
