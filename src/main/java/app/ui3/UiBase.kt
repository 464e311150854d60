package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The base of a full screen: [pane] on the whole screen in [color]. */
@Composable
fun UiBase(
    modifier: Modifier = Modifier,
    color: Color,
    pane: @Composable () -> Unit,
) {
    Box(modifier.fillMaxSize().background(color)) {
        pane()
    }
}
