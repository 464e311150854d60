package app.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.ThemeUtils
import app.theme.main

/** Whether a confirmation dialog is open; [show] opens it. */
class ConfirmDialogState {
    private val visibleState = mutableStateOf(false)

    val visible: Boolean get() = visibleState.value

    fun setVisible(visible: Boolean) {
        visibleState.value = visible
    }

    fun show() {
        setVisible(true)
    }

    fun dismiss() {
        setVisible(false)
    }
}

/**
 * A confirmation dialog, drawn while its state is visible: [title], [message], an optional
 * [icon], a confirm button [confirmLabel] that closes the dialog and runs [onConfirm], and a
 * dismiss button [dismissLabel] when given. Returns the state that opens it.
 */
@Composable
fun rememberConfirmDialogState(
    title: String,
    message: String?,
    icon: ImageVector? = null,
    confirmLabel: String,
    dismissLabel: String? = null,
    destructive: Boolean = false,
    onConfirm: () -> Unit,
): ConfirmDialogState {
    val state = remember { ConfirmDialogState() }
    if (state.visible) {
        AlertDialog(
            onDismissRequest = { state.dismiss() },
            confirmButton = {
                DialogButton(confirmLabel, {
                    state.dismiss()
                    onConfirm()
                }, destructive = destructive)
            },
            dismissButton = if (dismissLabel != null) ({ DialogButton(dismissLabel, { state.dismiss() }) }) else null,
            icon = if (icon != null) ({ Icon(icon, null, tint = ThemeUtils.colorLocal.current.primary.main) }) else null,
            title = { Text(title) },
            text = if (message != null) ({ Text(message) }) else null,
        )
    }
    return state
}

/** [rememberConfirmDialogState] under the names other screens use. */
@Composable
fun rememberConfirmationDialog(
    title: String,
    text: String?,
    confirmText: String,
    dismissText: String? = null,
    onConfirm: () -> Unit,
): ConfirmDialogState = rememberConfirmDialogState(title, text, null, confirmText, dismissText, onConfirm = onConfirm)

/**
 * The dialog that asks whether to drop unsaved changes: [positiveText] closes it and runs
 * [onDiscard], [negativeText] only closes it.
 */
@Composable
fun rememberDiscardDialog(
    title: String,
    text: String,
    onDiscard: () -> Unit,
    positiveText: String,
    negativeText: String,
): ConfirmDialogState = rememberConfirmDialogState(title, text, null, positiveText, negativeText, destructive = true, onConfirm = { onDiscard() })
