package app.address

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.ErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * id selects a branch; both branches currently behave the same.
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
                    scope.launch {
                        // Data captured before the error is passed only once loading finished;
                        // otherwise handle gets no arguments.
                        errorState.handle(*(if (viewModel.dataLoaded) viewModel.dataBeforeError.toTypedArray() else emptyArray()))
                        // Navigates up only after the error is handled.
                        navController.navigateUp()
                        // Cleared only after navigateUp has returned.
                        busyState.value = false
                    }
                }
            }
            else -> {
                busyState.value = true
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    scope.launch {
                        errorState.handle(*(if (viewModel.dataLoaded) viewModel.dataBeforeError.toTypedArray() else emptyArray()))
                        navController.navigateUp()
                        busyState.value = false
                    }
                }
            }
        }
    }
}
