package flows

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a flow into [target]: each value becomes the state's value, so a composable reading it
 * follows the flow. [kind] names the caller's use; every kind writes the same way.
 */
class StateWriter(private val target: MutableState<Any?>, @Suppress("unused") private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.value = value
    }
}
