/*
 * Accepts the terms in order: it sets the loading flag, saves acceptance through the view model
 * and schedules a profile sync. It then navigates up on success, or passes the error to the error
 * state, before clearing the flag.
 */
package terms

import androidx.compose.runtime.MutableState
import accountdata.ProfileRepository
import app.ui.ErrorState
import androidx.navigation.NavController
import java.util.concurrent.CancellationException

class AcceptTermsAction(
    private val snackbarHost: ErrorState,
    private val loadingState: MutableState<Boolean>,
    private val acceptViewModel: TermsViewModel,
    private val navController: NavController
){
    suspend fun run() {
        loadingState.value = true
        val result = try {
            acceptViewModel.saveAccepted()
            (acceptViewModel.userRepo as ProfileRepository).scheduleProfileSync()
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onSuccess { navController.navigateUp() }.onFailure(snackbarHost::setError)
        loadingState.value = false
    }
}
