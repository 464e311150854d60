package app.navigation

import kotlinx.coroutines.flow.StateFlow
import app.theme.ThemeOptions
import app.theme.AppDefaultColors
import app.theme.DayNightStyle
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import androidx.lifecycle.ViewModel

import app.theme.settings.ThemeStateHolder

internal class BrandingViewModel(
    brandingRepo: ThemeStateHolder
) : ViewModel() {
    /**
     * Exposes the holder's flow by reference. This ViewModel keeps no state of its own.
     */
    val brandingState: StateFlow<ThemeOptions> = brandingRepo.themeState

    private val holder = brandingRepo

    /** Set on the branding screen; the app theme has no fixed-primary mode, so only this screen reads it. */
    val isFixedPrimary = MutableStateFlow(false)

    /** Set on the branding screen; the app theme does not harmonize its extended colours, so only this screen reads it. */
    val areExtendedColorsHarmonized = MutableStateFlow(false)

    /** Makes [argb] the theme's primary seed colour (the secondary one stays). */
    fun setSeedColorPrimary(argb: Long) {
        holder.themeFlow.update {
            it.copy(brandingColor = AppDefaultColors(Color(argb).value.toLong(), it.brandingColor.secondary))
        }
    }

    /** Follows the system's dark mode, or keeps the light theme when switched off. */
    fun setUseSystemTheme(useSystemTheme: Boolean) =
        setDayNightStyle(if (useSystemTheme) DayNightStyle.FollowSystem else DayNightStyle.Light)

    /** Dark or light theme, independent of the system. */
    fun setUseDarkTheme(useDarkTheme: Boolean) =
        setDayNightStyle(if (useDarkTheme) DayNightStyle.Dark else DayNightStyle.Light)

    fun setIsFixedPrimary(fixed: Boolean) {
        isFixedPrimary.value = fixed
    }

    fun setAreExtendedColorsHarmonized(harmonized: Boolean) {
        areExtendedColorsHarmonized.value = harmonized
    }

    /** Stores [style] in the theme settings and applies it at once. */
    private fun setDayNightStyle(style: DayNightStyle) {
        holder.settings.dayNightStyle = style
        holder.themeFlow.update { it.copy(dayNightStyle = style) }
    }
}
