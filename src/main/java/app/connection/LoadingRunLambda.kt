/*
 * Runs the use case's data key while the loading flag is raised, passes any failure other than
 * cancellation to the error handler, and then lowers the flag.
 */
package app.connection

import androidx.compose.runtime.MutableState
import app.ui.ErrorState
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

internal class LoadingRunLambda(
    private val errorHandler: ErrorState,
    private val loadingState: MutableState<Boolean>,
    private val useCase: SyncUseCase
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        var caught: Throwable? = null
        try {
            useCase.dataKey.invoke()
        } catch (cause: Throwable) {
            // Cancellation propagates unchanged instead of being reported through the error
            // handler.
            if (cause is CancellationException) {
                throw cause
            }
            caught = cause
        }
        if (caught != null) {
            errorHandler.setError(caught)
        }
        loadingState.value = false
    }
}
