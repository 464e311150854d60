package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.error2.OperationType
import app.ui.ErrorState
import app.ui.FetchStateView

/**
 * The error state of a screen's actions (lock, unlock ...): the actions report their failure to
 * it and [DialogHost] shows it.
 */
@Composable
fun rememberDialogState(): ErrorState = remember { ErrorState(OperationType.SEND, {}, null, null) }

/** Shows the error [state] holds as the app's error dialog, with the app's texts for the error. */
@Composable
fun DialogHost(state: ErrorState) = FetchStateView(state, null)
