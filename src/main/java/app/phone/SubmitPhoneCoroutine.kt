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
            // Rethrown so that cancellation ends the coroutine rather than showing as an error.
            throw e
        } catch (e: Throwable) {
            errorHandler.setError(e)
            loading.value = false
            return
        }
        (viewModel.userRepo as ProfileRepository).scheduleProfileSync()
        completion.navigateBack()
        loading.value = false
    }
}
