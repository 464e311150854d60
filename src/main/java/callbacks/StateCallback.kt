package callbacks

import androidx.compose.runtime.MutableState

/** Stores what it is called with in [state] (kind 1: whether the gallery image is zoomed, which locks paging). */
class StateCallback(private val state: MutableState<*>, @Suppress("unused") private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
