/*
 * Reacts to the latest login result and does nothing while it is null. Success calls onSuccess
 * only if the lifecycle is at least STARTED, and failure hands the exception to the error state.
 */
package app.login

import app.ui.ErrorState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

private suspend fun observeLoginState(
    errorState: ErrorState,
    valueHolder: State<Result<Unit>?>,
    lifecycleOwner: LifecycleOwner,
    onSuccess: () -> Unit,
) {
    val value = valueHolder.value ?: return
    value.onSuccess {
        if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
            onSuccess()
        }
    }
    value.onFailure(errorState::setError)
}
