package app.dispatch

import app.contracts.ContractsState

/**
 * True when both the active and the inactive contract lists of [state] are empty; read through
 * derivedStateOf. Index 11 of the merged thunk class it was taken out of.
 */
class ContractsEmptyCheck(
    val state: ContractsState,
    val index: Int,
) : () -> Boolean {
    override fun invoke(): Boolean =
        state.activeContracts.value.isEmpty() && state.inactiveContracts.value.isEmpty()
}
