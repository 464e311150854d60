package app.contracts

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The active or the inactive contracts of [state] (by [active]) as UI items with their provider
 * names, limited to the providers selected in the filter; read through derivedStateOf.
 * Kind 1 of the merged deferred-action class in app/dispatch, the only kind the app uses.
 */
class ContractListFunction(
    val kind: Int,
    val state: ContractsState,
    val active: Boolean,
) : () -> ImmutableList<ContractUi> {
    override fun invoke(): ImmutableList<ContractUi> {
        // The steps are lazy and run in order: the flag filter first, so ContractMapper(state, 0)
        // only sees contracts that passed it.
        val items = state.contracts.asSequence()
            .filter(ContractFlagFilter(active))
            .map { ContractMapper(state, 0)(it) as ContractUi }
            .filter { ContractMapper(state, 1)(it) as Boolean }
        val builder = persistentListOf<ContractUi>().builder()
        for (item in items) {
            builder.add(item)
        }
        return builder.build()
    }
}
