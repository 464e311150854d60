package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Holds a text field (e.g. the search field above a list); [modifier] places and sizes it. */
@Composable
fun TextFieldContainer(content: @Composable () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        content()
    }
}
