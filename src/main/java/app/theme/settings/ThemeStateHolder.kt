/*
 * Builds theme options from ThemeSettings once, at construction, and publishes them through a
 * state flow. themeFlow is the writable source and themeState is its read-only view. Later changes
 * to the stored settings reach them only if a caller assigns a new value.
 */
package app.theme.settings

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.settings.ThemeStyleKind as ThemeStyleRaw
import kotlinx.coroutines.flow.MutableStateFlow
import app.theme.LadeAppVariant
import app.theme.DefaultVariant
import app.theme.MaterialVariant
import app.theme.Provider
import app.theme.ThemeOptions
import app.theme.ThemeVariant

class ThemeStateHolder(val settings: ThemeSettings) {
    val themeFlow: MutableStateFlow<ThemeOptions>

    val themeState: StateFlow<ThemeOptions>

    init {
        val style = settings.themeStyleRaw
        val providerId = settings.providerId
        // Being an expression without else, this when must cover every style value, so a new style
        // value needs its own branch here.
        val variant: ThemeVariant = when (style) {
            // With the stored defaults (Provider and no id), this yields DefaultVariant.INSTANCE.
            ThemeStyleRaw.Provider -> if (providerId != null) Provider(providerId) else DefaultVariant.INSTANCE
            ThemeStyleRaw.Material -> MaterialVariant
            ThemeStyleRaw.LadeApp -> LadeAppVariant
            ThemeStyleRaw.Default -> DefaultVariant.INSTANCE
        }
        val initialTheme = ThemeOptions(
            variant,
            dayNightStyle = settings.dayNightStyle,
        )
        themeFlow = MutableStateFlow(initialTheme)
        themeState = themeFlow.asStateFlow()
    }
}
