package app.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils
import app.ui.components.TopBarOptions
import app.address.TopBarWithContent

/** An empty or waiting area: [icon] centred above its [title] and [text]. */
@Composable
fun EmptyState(
    title: @Composable () -> Unit,
    modifier: Modifier,
    text: @Composable () -> Unit,
    icon: ImageVector,
) {
    Column(
        modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, null, Modifier.size(48.dp), tint = ThemeUtils.colorLocal.current.onSurfaceVariant)
        title()
        text()
    }
}

/** What an [InputDialog] shows: the text typed so far and whether the dialog is open. */
class InputDialogState(initialInput: String = "", initiallyVisible: Boolean = false) {
    val input: MutableState<String> = mutableStateOf(initialInput)
    val visible: MutableState<Boolean> = mutableStateOf(initiallyVisible)
}

/** A dialog asking for one input: [title], [text], the input field ([content]) and its two buttons. */
@Composable
fun InputDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    confirmEnabled: Boolean,
    modifier: Modifier,
    confirmLabel: String,
    dismissLabel: String,
    content: @Composable () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm, enabled = confirmEnabled) { Text(confirmLabel) } },
        modifier = modifier,
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissLabel) } },
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(text)
                content()
            }
        },
    )
}

/** A screen on [containerColor]: the top bar of [topBar] with what it shows under it, then [content]. */
@Composable
fun ScreenScaffold(
    modifier: Modifier,
    containerColor: Color,
    topBar: TopBarOptions,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = { TopBarWithContent(topBar) },
        containerColor = containerColor,
        content = content,
    )
}
