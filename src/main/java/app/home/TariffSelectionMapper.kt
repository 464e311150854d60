package app.home

import app.charging4.ContractTariffsResponse
import app.tariff.TariffSelectionState
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState
import work.result.Success

/**
 * Turns each state of a contract's tariffs into a state of its [TariffSelectionState] (the basic
 * tariff and the contract's specific tariffs); the kind of state and an error are kept. [kind] is
 * the role number the callers pass (5; the same mapping stood as role 5 and 6 of the merged
 * ErrorMappings class in the errors package).
 */
class TariffSelectionMapper(val kind: Int = 5) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val state = p1 as ScreenState<ContractTariffsResponse>
        return when (state) {
            is Success -> Success(selectionOf(state.value))
            is Loading -> Loading(state.value?.let(::selectionOf))
            is ErrorWithValue -> ErrorWithValue(state.value?.let(::selectionOf), state.error)
        }
    }

    private fun selectionOf(tariffs: ContractTariffsResponse) =
        TariffSelectionState(tariffs.basicTariff, tariffs.specificTariffs)
}
