package app.account.submit

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.profile.ProfileViewModel
import app.ui.ErrorState
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Saves the edited name and salutation of [viewModel] (PATCH users/self, then a profile sync) while
 * [isBusy] is set; on success the screen is left, a failure shows in [errorState] and the user stays.
 */
internal class ProfileSubmitCoroutine(
    private val errorState: ErrorState,
    private val isBusy: MutableState<Boolean>,
    private val viewModel: ProfileViewModel,
    private val navController: NavController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        isBusy.value = true
        val saved = try {
            viewModel.updateProfile()
            true
        } catch (e: Throwable) {
            // Cancellation propagates so the coroutine stops instead of showing an error.
            if (e is CancellationException) throw e
            errorState.showError(e)
            false
        }
        if (saved) navController.popBackStack()
        isBusy.value = false
    }
}
