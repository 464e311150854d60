package app.ui.components

import androidx.compose.runtime.MutableState

/**
 * Kind 0 toggles a MutableState and other kinds invoke a Function0. When enabled is false
 * nothing happens, and value is never read.
 */
class ActionHandler(
    private val kind: Int,
    private val target: Any,
    private val enabled: Boolean
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = target as MutableState<Boolean>
                if (enabled) {
                    state.value = !(state.value as Boolean)
                }
            }
            else -> {
                val action = target as Function0<*>
                if (enabled) {
                    action.invoke()
                }
            }
        }
    }
}
