package app.theme.settings

import app.flow.AddressFlow
import app.flow.FlowLauncher
import kotlinx.coroutines.flow.MutableStateFlow
import app.theme.DarkVariant
import app.theme.DefaultVariant
import app.theme.LightVariant
import app.theme.Provider
import app.theme.ThemeOptions
import app.theme.ThemeVariant

class ThemeStateHolder(val settings: ThemeSettings) {
    val themeFlow: MutableStateFlow<ThemeOptions>

    val themeState: AddressFlow<ThemeOptions>

    /**
     * Settings are read once, when the holder is built, so themeFlow does not follow later
     * preference changes by itself.
     */
    init {
        val style = settings.themeStyleRaw
        val providerId = settings.providerId
        val variant: ThemeVariant = when (style) {
            // A Provider style with no stored providerId falls back to DefaultVariant.
            ThemeStyleRaw.Provider -> if (providerId != null) Provider(providerId) else DefaultVariant
            ThemeStyleRaw.LightVariantAsLR -> LightVariant
            ThemeStyleRaw.DarkVariantAsLR -> DarkVariant
            ThemeStyleRaw.DefaultVariantAsLR -> DefaultVariant
        }
        val initialTheme = ThemeOptions(
            variant,
            settings.dayNightStyle,
            2
        )
        themeFlow = FlowLauncher.createStateFlow(initialTheme)
        themeState = AddressFlow(themeFlow)
    }
}
