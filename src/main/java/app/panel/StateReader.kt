package app.panel

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState

/**
 * Reads a boolean out of [cell] for a derived state. Mode 1: whether the [FocusState] held in
 * [cell] (written by a focus listener; null before the first event) is focused.
 */
class StateReader(val cell: State<Any?>, val mode: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (mode) {
        1 -> (cell.value as FocusState?)?.isFocused == true
        else -> cell.value == true
    }
}
