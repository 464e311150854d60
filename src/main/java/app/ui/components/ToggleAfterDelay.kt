package app.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Sets the state false, waits 750ms, then sets it true; cancellation during the delay leaves it
 * false.
 */
class ToggleAfterDelay(private val state: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = false
        delay(750L)
        state.value = true
    }
}
