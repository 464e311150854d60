package app.ui.components

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.ErrorState
import app.ui.FetchStateView
import app.ui.rememberErrorState

/**
 * A message waiting to be shown by a [MessageHost]: a text, a string resource id, or any other
 * value, which is shown by its toString.
 */
class MessageState(initial: Any? = null) {
    var message by mutableStateOf(initial)
        private set

    /** Shows [message]; it replaces one that is still shown. */
    fun show(message: Any?) {
        this.message = message
    }

    /** Closes the message. */
    fun dismiss() {
        message = null
    }

    /** The message as text. */
    fun text(context: Context): String? = when (val current = message) {
        null -> null
        is String -> current
        is Int -> context.getString(current)
        else -> current.toString()
    }
}

@Composable
fun rememberMessageState(initial: Any? = null): MessageState = remember { MessageState(initial) }

/** Shows the message of [state] in a dialog with an OK button; nothing while there is none. */
@Composable
fun MessageHost(state: MessageState, modifier: Modifier? = null) {
    val text = state.text(LocalContext.current) ?: return
    AlertDialog(
        onDismissRequest = { state.dismiss() },
        confirmButton = { androidx.compose.material3.TextButton(onClick = { state.dismiss() }) { Text(stringOk()) } },
        modifier = modifier ?: Modifier,
        text = { Text(text) },
    )
}

/** The platform's OK label. */
@Composable
private fun stringOk(): String = LocalContext.current.getString(android.R.string.ok)

/**
 * The error state of a send ([rememberErrorState]) and its dialog ([FetchStateView]) for compiled
 * callers (the login screen): the dialog shows the app's texts for the error.
 */
object ScaffoldComponents {
    @JvmStatic
    fun rememberMessageState(initial: Any?, composer: Composer, changed: Int): ErrorState {
        val block: @Composable () -> ErrorState = { rememberErrorState() }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> ErrorState)(composer, 0)
    }

    @JvmStatic
    fun MessageHost(state: ErrorState, modifier: Modifier?, composer: Composer, changed: Int) {
        bridge(composer) { FetchStateView(state, modifier) }
    }
}
