package app.address

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.ErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The edit screen's save (id 0) and delete (any other id) actions: each marks the screen busy and,
 * while the entry is at least STARTED, launches the save or delete.
 */
class LifecycleStartLambda(
    val lifecycleOwner: NavBackStackEntry,
    val busyState: MutableState<Boolean>,
    val scope: CoroutineScope,
    val errorState: ErrorState,
    val viewModel: AddressEditViewModel,
    val navController: NavController,
    val id: Int
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                // Set before the lifecycle check.
                busyState.value = true
                // Error handling and navigation run only while the entry is at least STARTED.
                if (lifecycleOwner.lifecycle.currentState
                        .isAtLeast(Lifecycle.State.STARTED)
                ) {
                    // Saves the address: navigates up once saved, else reports the error; clears the flag.
                    scope.launch(block = ReloadAction(errorState, viewModel, navController, busyState))
                }
            }
            else -> {
                busyState.value = true
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // Deletes the address, the same way.
                    scope.launch(block = SyncAction(errorState, viewModel, navController, busyState))
                }
            }
        }
    }
}
