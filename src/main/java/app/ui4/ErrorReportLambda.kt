/*
 * Reports the failure held by a screen state to an error state when that state is an error.
 */
package app.ui4

import kotlinx.coroutines.CoroutineScope
import app.ui.ErrorState
import androidx.compose.runtime.State
import work.result.ErrorWithValue
import work.result.ScreenState

class ErrorReportLambda(
    val errorState: ErrorState,
    val state: State<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // This throws if the state value is not a ScreenState. Values that are not ErrorWithValue
        // are left unreported, and the coroutine scope argument is never read.
        val value = state.value as ScreenState<*>
        val error = value as? ErrorWithValue<*>
        if (error != null) {
            errorState.report(error.failure.exception())
        }
    }
}
