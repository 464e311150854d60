/*
 * When invoked, runs a lock or unlock request for the user profile in the given scope, but only
 * while the lifecycle owner is at least STARTED; below that the call does nothing. The loading
 * flag stays raised for the length of the request. A failure goes to the error handler, and only a
 * success triggers refresh.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.charging4.LockAction
import app.ui.ErrorState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 locks, any other kind unlocks
class LaunchOnStartedAction(val lifecycleOwner: LifecycleOwner, val scope: CoroutineScope, val loadingState: MutableState<Boolean>, val errorHandler: ErrorState, val lockAction: UserProfileViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        val action = when (kind) {
            0 -> LockAction.LOCK
            else -> LockAction.UNLOCK
        }
        if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
            scope.launch {
                loadingState.value = true
                val error: Throwable? = try {
                    lockAction.setLockState(action)
                    null
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    e
                }
                if (error != null) {
                    errorHandler.setError(error)
                } else {
                    lockAction.refresh()
                }
                loadingState.value = false
            }
        }
    }
}
