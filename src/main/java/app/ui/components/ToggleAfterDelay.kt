package app.ui.components

import androidx.compose.runtime.MutableState as MutableBooleanState
import timeout.DelayHelper
import timeout.JobScope

class ToggleAfterDelay(private val state: MutableBooleanState) : suspend (JobScope) -> Unit {
    override suspend fun invoke(scope: JobScope) {
        // The state is held false for 750 ms, then set back to true.
        state.value = false
        DelayHelper.delay(750L)
        state.value = true
    }
}
