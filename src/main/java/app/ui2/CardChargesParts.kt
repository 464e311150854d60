package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import app.screens.ComposableContentLayout
import app.theme.ThemeUtils
import app.theme.main
import app.ui.ToggleState
import app.ui.components.DialogButton

/**
 * A confirmation dialog in the argument order of the charge-card screens, drawn while the
 * returned state is set: [title], [message], an optional [icon] and [dismissLabel] button, and
 * the [confirmLabel] button that closes it and runs [onConfirm].
 */
@Composable
fun rememberToggleDialog(
    title: String,
    message: String?,
    icon: ImageVector?,
    dismissLabel: String?,
    confirmLabel: String,
    onConfirm: () -> Unit,
): ToggleState {
    val state = remember { ToggleState() }
    if (state.state.value == true) {
        AlertDialog(
            onDismissRequest = { state.setFlag(false) },
            confirmButton = {
                DialogButton(confirmLabel, {
                    state.setFlag(false)
                    onConfirm()
                })
            },
            dismissButton = if (dismissLabel != null) ({ DialogButton(dismissLabel, { state.setFlag(false) }) }) else null,
            icon = if (icon != null) ({ Icon(icon, null, tint = ThemeUtils.colorLocal.current.primary.main) }) else null,
            title = { Text(title) },
            text = if (message != null) ({ Text(message) }) else null,
        )
    }
    return state
}

/** The layout as a scaffold's content slot. */
fun ComposableContentLayout.asContent(): @Composable (PaddingValues) -> Unit = { padding -> Content(padding) }
