package app.ui4

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import status.IndicatorState
import work.result.Loading

/**
 * The effect run whenever the detail screen's load state changes: the reload indicator shows while
 * [state] is loading. The continuation slot of the compiled form is unused.
 */
class IndicatorEffect(
    private val indicatorState: IndicatorState,
    private val state: State<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        indicatorState.visible = state.value is Loading<*>
    }
}
