/*
 * Saves the address through the view model and navigates up on success. On failure it reports the
 * error and stays on screen, and inProgress is reset in both cases.
 */
package app.address

import androidx.compose.runtime.MutableState
import app.ui.ErrorState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class ReloadAction(
    val errorHandler: ErrorState,
    val repository: AddressEditViewModel,
    val onFinished: NavController,
    val inProgress: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            repository.saveAddress()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            errorHandler.setError(e)
            inProgress.value = false
            return
        }
        onFinished.navigateUp()
        inProgress.value = false
    }
}
