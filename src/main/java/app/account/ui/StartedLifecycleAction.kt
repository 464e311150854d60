/*
 * Runs one of two profile coroutines in coroutineScope, chosen by action, and does nothing unless
 * the back stack entry's lifecycle is at least STARTED. Action 0 revokes access and any other
 * value submits the profile. Both receive the same error state, busy flag, view model and nav
 * controller.
 */
package app.account.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.lifecycle.Lifecycle
import app.account.submit.ProfileSubmitCoroutine
import app.profile.ProfileViewModel
import app.ui.ErrorState
import app.location2.MutableBooleanState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches the selected coroutine only while the lifecycle owner is at least started. */
class StartedLifecycleAction(
    val lifecycleOwner: NavBackStackEntry,
    val coroutineScope: CoroutineScope,
    val errorState: ErrorState,
    val isBusy: MutableBooleanState,
    val viewModel: ProfileViewModel,
    val navController: NavController,
    val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            // isAtLeast(STARTED) also holds in RESUMED, so a started or resumed entry passes this
            // check.
            0 -> if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                coroutineScope.launch { RevokeAccessCoroutine(errorState, isBusy, viewModel, navController).revokeAccess() }
            }
            else -> if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                coroutineScope.launch(block = ProfileSubmitCoroutine(errorState, isBusy, viewModel, navController))
            }
        }
    }
}
