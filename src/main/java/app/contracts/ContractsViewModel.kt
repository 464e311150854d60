/*
 * Combines the repository's contracts with the user profile, maps each pair to a screen result
 * through contractsStateOf, and exposes it as a StateFlow. The flow starts as Loading(null), and
 * refresh asks the repository to reload.
 */
package app.contracts

import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import accountdata.ProfileRepository
import app.contracts2.ContractCreator
import app.flowutils.FlowBuilders
import de.syletec.ladeapp.apimodel.model.GetContractsResponseDto
import work.result.Loading
import app.charging.provider.UserRepository
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class ContractsViewModel(
    savedStateHandle: SavedStateHandle,
    val contractsRepo: ContractCreator,
    userRepo: UserRepository,
) : ViewModel() {

    val stateFlow: StateFlow<Any?>

    init {
        val contracts = contractsRepo.contractsState
        // The cast throws ClassCastException if the user repository is not a ProfileRepository.
        val profileFlow = FlowBuilders.wrapFlow((userRepo as ProfileRepository).profileFlow)

        // Contracts and profile updates feed one flow, and contractsStateOf maps it to the
        // result.
        val combined = FlowBuilders.zipFlows(contracts, profileFlow)

        // WhileSubscribed keeps the upstream running for 5 seconds after the last collector
        // leaves, so a brief gap such as a configuration change does not restart it. The infinite
        // replay expiry keeps the last result instead of falling back to Loading(null).
        stateFlow = FlowBuilders.mapFlowToResult(combined) { (list, profile) -> contractsStateOf(list as GetContractsResponseDto, profile) }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds, Duration.INFINITE.inWholeMilliseconds),
            Loading(null),
        )
    }

    /** Loads the contracts anew (the screen calls it on every start). */
    fun refresh() {
        contractsRepo.reload()
    }
}
