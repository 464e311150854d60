package app.ui3

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

/**
 * Turns the Material typography's styles into the app's text styles: the same font, size and
 * spacing, laid out without the platform's extra font padding, so text sits where its line height
 * puts it.
 */
object TextStyleMapper {

    @JvmStatic
    fun toTextStyle(style: TextStyle): TextStyle =
        style.merge(TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
}
