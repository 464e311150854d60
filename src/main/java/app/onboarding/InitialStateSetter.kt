/*
 * Suspending CoroutineScope extension that writes a zero Dp into the MutableState it was
 * constructed with.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope as z
import androidx.compose.ui.unit.Dp

class InitialStateSetter(private val state: MutableState<Any?>) {
    suspend fun z.invoke() {
        state.value = Dp(0f)
    }
}
