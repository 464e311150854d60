/*
 * Deletes the account on behalf of the delete screen. It marks loading, calls deleteUser, and on
 * success navigates to the profile graph route; on failure it hands the error to errorState, and
 * then it clears loading.
 */
package account.delete

import app.ui.ErrorState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CancellationException
import app.navigation.routes.f
import profile.NavRouteProfileGraph as AccountDeletedRoute

suspend fun submitCoroutine(
    errorState: ErrorState,
    isLoading: MutableState<Boolean>,
    viewModel: DeleteAccountViewModel,
    navController: NavController,
) {
    isLoading.value = true
    val result = try {
        viewModel.deleteUser()
        Result.success(Unit)
    } catch (cancellationException: CancellationException) {
        // Cancellation is rethrown instead of being shown as an error, so on cancel the loading
        // flag is not reset.
        throw cancellationException
    } catch (throwable: Throwable) {
        Result.failure(throwable)
    }
    if (result.isSuccess) {
        // Navigation happens before loading is cleared, so the button stays busy until the route
        // changes.
        navController.f(AccountDeletedRoute::class)
    }
    result.exceptionOrNull()?.let { errorState.setError(it) }
    isLoading.value = false
}
