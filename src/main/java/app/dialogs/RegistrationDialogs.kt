package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.ConfirmDialogState
import app.ui.components.rememberConfirmDialogState
import de.syletec.ladeapp.R

/**
 * Asks whether to cancel the registration of a new customer: confirming runs [onCancel] (leave
 * the flow), dismissing stays. Returns the state that opens it.
 */
@Composable
fun rememberCancelRegistrationDialog(onCancel: () -> Unit): ConfirmDialogState =
    rememberConfirmDialogState(
        title = stringResource(R.string.cancel_checkout_dialog_title),
        message = stringResource(R.string.cancel_checkout_dialog_message),
        confirmLabel = stringResource(R.string.cancel_checkout_dialog_confirm),
        dismissLabel = stringResource(R.string.cancel_checkout_dialog_dismiss),
        destructive = true,
        onConfirm = onCancel,
    )

/**
 * Asks whether to drop the changes made on a form: confirming runs [onDiscard], dismissing keeps
 * editing. Returns the state that opens it.
 */
@Composable
fun rememberDiscardChangesDialog(onDiscard: () -> Unit): ConfirmDialogState =
    rememberConfirmDialogState(
        title = stringResource(R.string.discard_dialog_title),
        message = stringResource(R.string.discard_dialog_message),
        confirmLabel = stringResource(R.string.discard_dialog_confirm),
        dismissLabel = stringResource(R.string.discard_dialog_dismiss),
        destructive = true,
        onConfirm = onDiscard,
    )
