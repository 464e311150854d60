/*
 * Bundles the observed filtered-operator list with its add, remove and reset callbacks, so they
 * can be passed around as one value. The callers supply both the state and the actions.
 */
package app.filter4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.fenrelio.FilteredOperator
import kotlinx.collections.immutable.ImmutableList

class OperatorFilterCallbacks(
    filteredOperators: State<ImmutableList<FilteredOperator>>,
    val addFilteredOperator: (FilteredOperator) -> Unit,
    val removeFilteredOperator: (FilteredOperator) -> Unit,
    val resetFilteredOperators: () -> Unit
) {
    val filteredOperators: State<ImmutableList<FilteredOperator>> = filteredOperators
}
