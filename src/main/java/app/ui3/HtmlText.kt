package app.ui3

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import app.theme.ThemeUtils
import app.theme.main

/**
 * [html] as styled text in [style] and [color]; links are drawn in the primary colour (the plain
 * form of ComposeComponents.HtmlView).
 */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
) {
    Text(
        AnnotatedString.fromHtml(html, TextLinkStyles(SpanStyle(color = ThemeUtils.colorLocal.current.primary.main))),
        modifier,
        color = color,
        style = style,
    )
}
