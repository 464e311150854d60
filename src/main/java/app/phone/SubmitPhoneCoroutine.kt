/*
 * Runs the phone submission behind a loading flag. On success it schedules a profile sync and pops
 * the back stack; on failure it reports the error and stays.
 */
package app.phone

import androidx.compose.runtime.MutableState
import accountdata.ProfileRepository
import app.ui.ErrorState
import androidx.navigation.NavController
import java.util.concurrent.CancellationException

class SubmitPhoneCoroutine(
    val errorHandler: ErrorState,
    val loading: MutableState<Boolean>,
    val viewModel: PhoneViewModel,
    val completion: NavController) {
    suspend fun run() {
        loading.value = true
        try {
            viewModel.submitPhone()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            errorHandler.setError(e)
            loading.value = false
            return
        }
        (viewModel.userRepo as ProfileRepository).scheduleProfileSync()
        completion.popBackStack()
        loading.value = false
    }
}

/** Sends the entered phone number; on success schedules a profile sync and goes back. */
suspend fun submitPhoneCoroutine(
    errorHandler: ErrorState,
    loading: MutableState<Boolean>,
    viewModel: PhoneViewModel,
    completion: NavController,
) = SubmitPhoneCoroutine(errorHandler, loading, viewModel, completion).run()
