/*
 * Holds the contract previews and providers for one screen. It derives a provider-id-to-name
 * lookup, a filter selection, and three derived states (active contracts, inactive contracts and
 * provider contracts). Compose recomputes each derived state when the state it reads changes.
 */
package app.contracts

import kotlinx.collections.immutable.ImmutableList
import app.contracts.ContractListFunction as FilterFunction
import app.dispatch.ContractsEmptyCheck as StateFunction
import app.charging4.ContractPreview
import app.charging4.Provider
import app.selection.SelectionState
import androidx.compose.runtime.derivedStateOf

class ContractsState(
    val contracts: List<ContractPreview>,
    val providers: ImmutableList<Provider>,
) {
    /**
     * If two providers share an id, associate keeps the later one's name.
     */
    val providerNames: Map<String, String> = providers.associate { it.id.value to it.name }
    val filterState = SelectionState(6)
    val activeContracts =
        derivedStateOf(FilterFunction(1, this, true))

    val inactiveContracts =
        derivedStateOf(FilterFunction(1, this, false))

    val providerContracts =
        derivedStateOf(StateFunction(this, 11))
}
