package app.backpress

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialogs.rememberCancelRegistrationDialog
import app.ui.components.ConfirmDialogState
import app.ui.components.rememberConfirmDialogState
import de.syletec.ladeapp.R

/**
 * Back from the order step of a signed-in user's new contract: asks whether to cancel the contract
 * creation, and [onLeave] leaves on confirm. Returns the state that opens the question.
 */
@Composable
fun rememberCheckoutBackHandler(onLeave: () -> Unit): ConfirmDialogState =
    rememberConfirmDialogState(
        title = stringResource(R.string.cancel_contract_dialog_title),
        message = stringResource(R.string.cancel_contract_dialog_message),
        confirmLabel = stringResource(R.string.cancel_contract_dialog_confirm),
        dismissLabel = stringResource(R.string.cancel_contract_dialog_dismiss),
        destructive = true,
        onConfirm = onLeave,
    )

/** Back from the order step during a new customer's registration: asks whether to cancel it. */
@Composable
fun rememberRegistrationBackHandler(onLeave: () -> Unit): ConfirmDialogState =
    rememberCancelRegistrationDialog(onLeave)
