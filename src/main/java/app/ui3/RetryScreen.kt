/*
 * Hosts the transaction retry screen and a set of index and state checks. The screen takes its
 * view model from the caller or resolves it from the current ViewModelStoreOwner. It collects the
 * transaction state and hands it, with callbacks built from the lifecycle owner and nav
 * controller, to TransactionScreen. The checks throw IndexOutOfBoundsException with a formatted
 * message for a bad index and IllegalArgumentException for a negative size.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import app.creation.ViewModelResolver
import app.navigation.routes.LifecycleNavigationAction
import app.screens.ScreenNavigationHandler
import app.transactions.unauth.TransactionDetailsViewModel
import app.energy.TransactionScreen
import app.transactions.unauth.LifecycleStartAction
import com.google.common.base.Strings.lenientFormat

@Composable
fun RetryScreen(
    navController: NavController,
    viewModel: TransactionDetailsViewModel = run {
        // Without an owner in the composition, this throws an IllegalStateException with the
        // message below.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = getHiltViewModelFactory(owner)
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        ViewModelResolver.resolve(TransactionDetailsViewModel::class.java, owner, factory, extras) as TransactionDetailsViewModel
    }
) {
    // Reading state.value below ties this composable to the flow, so each new state recomposes
    // TransactionScreen.
    val state = viewModel.transactionState.collectAsState()
    val currentLifecycleOwner = LocalLifecycleOwner.current
    val navigateCallback = LifecycleNavigationAction(currentLifecycleOwner, navController, 0)
    val stopCallback = LifecycleStartAction(  state, currentLifecycleOwner, navController)
    val retryCallback = viewModel::retry
    val refreshCallback = ScreenNavigationHandler(currentLifecycleOwner, navController, 2)
TransactionScreen(
        state.value,
        null,
        navigateCallback,
        retryCallback,
        stopCallback,
        refreshCallback)

}

/**
 * Valid when 0 <= index < size. Example: index 5 with size 3 gives "index (5) must be less than
 * size (3)"; index -1 reports the negative index without checking size.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // The start is judged first. Start 2, end 1, size 5 reports the end below the start, and start
    // 0, end 7, size 5 reports end 7 above size 5. Start 0, end 0, size -1 reaches
    // badPositionIndex, which throws IllegalArgumentException.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndex("end index", end, size)
                }
            } else {
                badPositionIndex("start index", start, size)
            }
        )
    }
}

/**
 * The caller builds the message before the test, even when the expression holds.
 */
fun checkState(message: String, expression: Boolean) {
    if (!expression) {
        throw IllegalStateException(message)
    }
}

fun badPositionIndex(desc: String, index: Int, size: Int): String {
    if (index < 0) {
        return lenientFormat("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}
