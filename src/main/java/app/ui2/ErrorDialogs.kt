package app.ui2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.error2.OperationType
import app.ui.ErrorState
import app.ui.components.ConfirmDialogState
import app.ui.components.rememberConfirmDialogState
import de.syletec.ladeapp.R

/**
 * The error state of a screen's actions (lock, unlock ...): the actions report their failure to
 * it and [DialogHost] shows it.
 */
@Composable
fun rememberDialogState(): ErrorState = remember { ErrorState(OperationType.SEND, {}, null, null) }

/**
 * Shows the error [state] holds as a dialog, with the error's own message where it has one;
 * dismissing runs the state's dismiss action and clears the error.
 */
@Composable
fun DialogHost(state: ErrorState) {
    val error = state.errorThrowable.value ?: return
    val dismiss = {
        state.onDismiss()
        state.setError(null)
    }
    AlertDialog(
        onDismissRequest = dismiss,
        confirmButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.ok)) } },
        title = { Text(stringResource(R.string.error_generic_title)) },
        text = { Text(error.localizedMessage ?: stringResource(R.string.error_generic_message)) },
    )
}

/**
 * A confirmation dialog in the argument order of the charge-card screens: [title], [message], an
 * optional [icon] and [dismissLabel], and the [confirmLabel] button that runs [onConfirm]. Returns
 * the state that opens it.
 */
@Composable
fun rememberActionDialog(
    title: String,
    message: String?,
    icon: ImageVector?,
    dismissLabel: String?,
    confirmLabel: String,
    onConfirm: () -> Unit,
): ConfirmDialogState = rememberConfirmDialogState(title, message, icon, confirmLabel, dismissLabel, onConfirm = onConfirm)
