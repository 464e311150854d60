package app.branding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppDefaultColors
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.PelraDorDefaultsImpl
import app.theme.ThemeOptions
import app.theme.ThemeVariant
import app.theme.main
import app.ui.components.ComposeComponents.StyledText as AppText

/**
 * The secondary and primary colour of a theme [style] with [brandingColor], as two overlapping
 * circles drawn in that theme (the theme options of the appearance settings).
 */
@Composable
fun ThemeStylePreview(style: ThemeVariant, brandingColor: AppDefaultColors) {
    PelraDorDefaultsImpl.cast(ThemeOptions(themeStyle = style, brandingColor = brandingColor), brandingColor) {
        val circle = Modifier.clip(CircleShape).size(27.dp)
        Box {
            Box(Modifier.padding(start = 20.dp).then(circle).background(LocalAppColors.current.secondary.main, RectangleShape))
            Box(Modifier.padding(end = 20.dp).then(circle).background(LocalAppColors.current.primary.main, RectangleShape))
        }
    }
}

/** The name of a theme option, in a heavier weight while it is the selected one. */
@Composable
fun ThemeOptionLabel(selected: Boolean, label: String) {
    val style = LocalAppTypography.current.body
    AppText(label, Modifier.padding(top = 8.dp), style = if (selected) style.copy(fontWeight = FontWeight.SemiBold) else style)
}
