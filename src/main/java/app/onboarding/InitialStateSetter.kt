package app.onboarding

import androidx.compose.runtime.MutableState as e0_2
import kotlinx.coroutines.CoroutineScope as z
import androidx.compose.ui.unit.Dp

class InitialStateSetter(private val state: e0_2<Any?>) {
    suspend fun z.invoke() {
        // Overwrites any earlier value in state every time this runs.
        state.value = Dp(0f)
    }
}
