/*
 * Queues snackbar events in an unbounded channel and shows them through a Material SnackbarHost.
 * showSnackbar never suspends. Content drains the channel in a LaunchedEffect and launches a
 * ShowSnackbarLambda for each event, so collecting never waits on a visible snackbar. Every event
 * reuses the fixed message and the uppercased label.
 */
package app.browser

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState as ShowRequestChannel
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SnackbarHostState(
    val message: String,
    val actionLabel: String?,
) {
    private val events = Channel<SnackbarEvent>(
        capacity = Channel.Factory.UNLIMITED,
    )

    val stateHolder = ShowRequestChannel()

    @Composable
    fun Content(modifier: Modifier = Modifier) {
        val coroutineScope = rememberCoroutineScope()

        LaunchedEffect(Unit) {
            events.receiveAsFlow().collect { event ->
                coroutineScope.launch {
                    ShowSnackbarLambda(
                        this@SnackbarHostState, event)()
                }
            }
        }

        SnackbarHost(
            hostState = stateHolder,
            modifier = modifier,
        )
    }

    fun showSnackbar(onActionPerformed: () -> Unit) {
        // Events sent before Content is composed wait in the channel.
        events.trySend(
            SnackbarEvent(
                message = message,
                actionLabel = actionLabel?.uppercase(),
                onActionPerformed = onActionPerformed,
            )
        )
    }
}
