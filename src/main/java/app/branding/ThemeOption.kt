/*
 * Immutable value holding a theme option's label, style and branding colour.
 */
package app.branding

import app.theme.AppDefaultColors
import app.theme.LocaleFormatterA

data class ThemeOption(
    val label: String,
    val style: LocaleFormatterA,
    val brandingColor: AppDefaultColors
)
