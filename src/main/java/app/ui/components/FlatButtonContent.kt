package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.MaterialComponentsKt.ImageIcon

/**
 * Content of a flat button: an optional icon followed by the text,
 * both drawn in [tint].
 */
class FlatButtonContent(
    private val icon: ImageVector?,
    private val topPadding: Float,
    private val tint: Long,
    private val text: String,
    private val textStyle: TextStyle,
) {
    /**
     * Callable only inside a RowScope. The icon is optional, but the text is always drawn.
     */
    @Composable
    operator fun RowScope.invoke() {
        if (icon != null) {
            ImageIcon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = topPadding.dp)
                    .size(24.dp),
                tint = Color(tint.toULong()),
            )
        }
        StyledText(
            text = text,
            color = Color(tint.toULong()),
            style = textStyle,
        )
    }
}
