/*
 * Draws one theme choice as a style preview stacked above its label, centred in a full-width
 * column padded 16dp horizontally and 8dp vertically. The constructor arguments are kept as
 * read-only properties. Content is a BoxScope extension, so it can only be called inside a Box's
 * content lambda.
 */
package app.branding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppDefaultColors
import app.theme.LocaleFormatterA
import app.theme.ThemeUtils.themeWithBranding as ThemeStylePreview
import app.branding.AnimatedWeightText as ThemeOptionLabel
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

class OutlinedThemeCard(style: LocaleFormatterA, brandingColor: AppDefaultColors, isSelected: Boolean, label: String) {
    val style = style
    val brandingColor = brandingColor
    val selected = isSelected
    val label = label

    @Composable
    fun BoxScope.Content() {
        Column(
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth(),
            Arrangement.Center,
            Alignment.CenterHorizontally
        ) {
            ThemeStylePreview(style, brandingColor)
            // The selected flag is passed on with the label, so the label can be drawn differently
            // for the chosen option.
            ThemeOptionLabel(selected, label)
        }
    }
}
