@file:JvmName("CardPaymentScreenKt")

package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.onboarding.screens.AppAlertDialog
import de.syletec.ladeapp.R

// The card payment screen's error dialog, taken out of CardPaymentScreen.kt (merged with
// kotlinx-serialization internals, excluded).

/** The generic error dialog with [message] as the reason; [onDismiss] closes it. */
@Composable
fun ShowErrorDialog(message: String?, onDismiss: () -> Unit) {
    // A null message becomes the text "null", as toString() of a null reference gives.
    AppAlertDialog(
        title = stringResource(R.string.error_dialog_generic_title),
        message = stringResource(R.string.error_dialog_message, message.toString()),
        onDismiss = onDismiss,
    )
}
