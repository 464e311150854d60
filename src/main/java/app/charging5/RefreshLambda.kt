/*
 * A suspend function object that sets loading, awaits connect() on the view model's zallaRoSource,
 * passes other failures to the ErrorState and then clears loading.
 */
package app.charging5

import androidx.compose.runtime.MutableState
import app.ui.ErrorState
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

internal class RefreshLambda(
    private val errorHandler: ErrorState,
    private val loadingState: MutableState<Boolean>,
    private val viewModel: PollingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        loadingState.value = true
        try {
            viewModel.repository.zallaRoSource.connect()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being shown as an error.
            throw e
        } catch (th: Throwable) {
            errorHandler.setError(th)
        }
        loadingState.value = false
    }
}
