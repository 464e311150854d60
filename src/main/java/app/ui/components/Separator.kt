package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils
import app.theme.content

/**
 * A short vertical rule that sets items of a row apart, in the secondary content colour (the
 * colour of the texts it separates).
 */
@Composable
fun Separator(modifier: Modifier = Modifier) {
    Box(
        modifier
            .width(1.dp)
            .height(12.dp)
            .background(ThemeUtils.colorLocal.current.secondary.content)
    )
}
