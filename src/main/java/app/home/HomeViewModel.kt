/*
 * Builds a contract repository for the contract id read from the saved navigation route, then
 * exposes that repository's details flow unchanged and its tariffs flow, mapped through
 * ErrorMapper(5), as a state flow. Both flows rely on the repository also being a ContractRepo.
 */
package app.home

import kotlinx.coroutines.flow.WhileSubscribed
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contracts3.ContractRepository
import app.contracts3.ContractRepositoryFactory
import app.contracts2.ContractRepo
import app.home.TariffSelectionMapper as ErrorMapper
import app.navigation.routes.NavRouteContractTariffs
import app.ui2.ChargingRoutes.toRoute as readRoute
import app.ui3.transformFlow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import work.result.Loading as ChargesFlowCollector

class HomeViewModel(
    savedStateHandle: SavedStateHandle,
    contractRepoFactory: ContractRepositoryFactory
) : ViewModel() {

    /**
     * The id is read once at construction, so this view model stays bound to one contract.
     */
    val repository: ContractRepository = contractRepoFactory.create(
        contractId = readRoute(savedStateHandle, NavRouteContractTariffs::class).contractId
    )
    val sourceFlow =
        (repository as ContractRepo).details
    /**
     * Upstream collection stops five seconds after the last subscriber leaves, and collectors see
     * ChargesFlowCollector(null) until a mapped value arrives.
     */
    val uiState =
        (repository as ContractRepo).tariffs
            .transformFlow(ErrorMapper(5))
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5.seconds),
                initialValue = ChargesFlowCollector(null)
            )

}
