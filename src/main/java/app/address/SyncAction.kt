/*
 * Deletes the address through the view model and navigates up once that succeeds. Any failure
 * other than cancellation is reported through errorHandler, and the screen stays open.
 */
package app.address

import androidx.compose.runtime.MutableState
import app.ui.ErrorState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class SyncAction(
    val errorHandler: ErrorState,
    val repository: AddressEditViewModel,
    val onFinished: NavController,
    val inProgress: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            repository.deleteAddress()
        } catch (e: CancellationException) {
            // Cancellation must propagate so the coroutine ends normally; inProgress is not reset
            // on this path.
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
