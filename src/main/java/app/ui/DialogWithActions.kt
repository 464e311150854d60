package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import de.syletec.ladeapp.R

/**
 * An information dialog with [title] and [message], shown while the returned state's flag is set
 * (`setFlag(true)`); OK clears it.
 */
@Composable
fun rememberDialogWithActions(title: String, message: String): ToggleState {
    val state = remember { ToggleState() }
    if (state.state.value == true) {
        val dismiss = { state.setFlag(false) }
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.ok)) } },
            title = { Text(title) },
            text = { Text(message) },
        )
    }
    return state
}
