/*
 * Runs a profile save behind a loading flag. A failure goes to the error state and keeps the
 * screen open, while success schedules a sync and pops the back stack.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import accountdata.ProfileRepository
import app.ui.ErrorState
import kotlinx.coroutines.CancellationException

class SaveProfileAction(private val errorSink: ErrorState, private val loadingState: MutableState<Boolean>, private val viewModel: CompanyProfileViewModel, private val completion: NavController) {

    suspend fun run() {
        loadingState.value = true
        try {
            viewModel.save()
        } catch (e: CancellationException) {
            throw e
        } catch (err: Throwable) {
            errorSink.setError(err)
            loadingState.value = false
            return
        }
        (viewModel.userRepo as ProfileRepository).scheduleProfileSync()
        completion.popBackStack()
        loadingState.value = false
    }
}

/** Saves the company profile; on success schedules a profile sync and goes back. */
suspend fun saveProfileAction(
    errorSink: ErrorState,
    loadingState: MutableState<Boolean>,
    viewModel: CompanyProfileViewModel,
    completion: NavController,
) = SaveProfileAction(errorSink, loadingState, viewModel, completion).run()
