package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import app.error2.OperationType
import app.ui.ErrorState
import app.ui.FetchStateView
import app.ui.components.ConfirmDialogState
import app.ui.components.rememberConfirmDialogState

/**
 * The error state of a screen's actions (lock, unlock ...): the actions report their failure to
 * it and [DialogHost] shows it.
 */
@Composable
fun rememberDialogState(): ErrorState = remember { ErrorState(OperationType.SEND, {}, null, null) }

/** Shows the error [state] holds as the app's error dialog, with the app's texts for the error. */
@Composable
fun DialogHost(state: ErrorState) = FetchStateView(state, null)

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
