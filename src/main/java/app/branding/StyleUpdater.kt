/*
 * Writes a chosen style into the theme settings and then into themeFlow of the same holder. Case 0
 * handles the day-night style, and any other case handles the theme style provider.
 */
package app.branding

import app.settings.ThemeStyleKind
import app.theme.LadeAppVariant
import app.theme.MaterialVariant
import app.theme.Provider
import app.theme.DayNightStyle as ThemeStyle
import app.theme.ThemeStyleProvider

/**
 * Stores a selected style in the theme settings and in the theme state of the branding view model.
 */
class StyleUpdater(
    val state: BrandingViewModel,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(style: Any?) {
        when (caseIndex) {
            0 -> {
                val theme = style as ThemeStyle
                val holder = state.themeState
                holder.settings.dayNightStyle = theme
                val flow = holder.themeFlow
                // compareAndSet retries until no other update lands between the read and the
                // write, so the other fields of the flow's value are kept.
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(value, value.copy(dayNightStyle = theme)))
            }
            else -> {
                val theme = style as ThemeStyleProvider
                val holder = state.themeState
                val settings = holder.settings
                // providerId is set only for a Provider and is cleared to null for every other
                // style.
                settings.providerId = (theme as? Provider)?.providerId
                // Any style that is not matched falls back to the Default kind.
                settings.themeStyleKind = when (theme) {
                    is Provider -> ThemeStyleKind.Provider
                    MaterialVariant -> ThemeStyleKind.Material
                    LadeAppVariant -> ThemeStyleKind.LadeApp
                    else -> ThemeStyleKind.Default
                }
                val flow = holder.themeFlow
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(value, value.copy(themeStyle = theme)))
            }
        }
    }
}
