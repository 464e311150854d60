package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.ThemeUtils
import app.theme.secondaryText

/** A short hint below a section: small text in the secondary text colour. */
@Composable
fun HintText(text: String, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier,
        color = ThemeUtils.colorLocal.current.secondaryText,
        style = ThemeUtils.typographyLocal.current.getSmallStyle(),
    )
}

/** Compiled form of [HintText] (text, modifier, composer, changed). */
fun HintText(text: String, modifier: Modifier?, composer: Composer, changed: Int) {
    bridge(composer) { HintText(text, modifier ?: Modifier) }
}
