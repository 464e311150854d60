package app.filter4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class OperatorFilterCallbacks(
    filteredOperators: MutableState<*>,
    val addFilteredOperator: (Any?) -> Unit,
    val removeFilteredOperator: (Any?) -> Unit,
    val resetFilteredOperators: () -> Unit
) {
    /**
     * Exposed read-only, so changes go through the add, remove and reset callbacks.
     */
    val filteredOperators: State<*> = filteredOperators
}
