package app.browser

import B0.ShowDuration.Indefinite
import B0.ShowDuration.Short
import B0.ShowRequest
import B0.ShowResult.ActionPerformed
import B0.ShowResult.Dismissed

internal class ShowSnackbarLambda(
    val hostState: SnackbarHostState,
    val event: SnackbarEvent,
) {
    suspend operator fun invoke() {
        // Suspends until the request completes; onActionPerformed runs only on ActionPerformed,
        // never on dismissal.
        when (
            hostState.stateHolder.request(
                ShowRequest(
                    message = event.message,
                    duration = when (event.actionLabel) {
                        // No label gives Short; any label, even an empty one, gives Indefinite.
                        null -> Short
                        else -> Indefinite
                    },
                    actionLabel = event.actionLabel,
                )
            )
        ) {
            Dismissed -> Unit
            ActionPerformed -> event.onActionPerformed()
        }
    }
}
