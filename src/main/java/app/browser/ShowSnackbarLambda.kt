/*
 * Shows one snackbar for an event and runs the event's callback only when the user taps the
 * action. Plain dismissal does nothing.
 */
package app.browser

import androidx.compose.material3.SnackbarDuration.Indefinite
import androidx.compose.material3.SnackbarDuration.Short
import androidx.compose.material3.SnackbarResult.ActionPerformed
import androidx.compose.material3.SnackbarResult.Dismissed

internal class ShowSnackbarLambda(
    val hostState: SnackbarHostState,
    val event: SnackbarEvent,
) {
    suspend operator fun invoke() {
        when (
            hostState.stateHolder.showSnackbar(
                    message = event.message,
                    duration = when (event.actionLabel) {
                        // With no action label the snackbar times out quickly. With a label it
                        // stays until it is dismissed or acted on.
                        null -> Short
                        else -> Indefinite
                    },
                    actionLabel = event.actionLabel,
            )
        ) {
            Dismissed -> Unit
            ActionPerformed -> event.onActionPerformed()
        }
    }
}
