/*
 * Holds the contract details screen for the contract id read from the navigation route, and
 * forwards cancel, revoke, update and reload requests to a repository created for that id. The
 * exposed state comes straight from that repository, and cancelContract reads the current version
 * from it, so details must be loaded before a cancel.
 */
package app.contractdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.api.enums.TerminationType
import app.charging4.CancellationType
import app.contracts3.ContractRepositoryFactory as ContractDetailsRepositoryFactory
import kotlinx.coroutines.launch

class ContractDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    repositoryFactory: ContractDetailsRepositoryFactory
) : ViewModel() {

    private val contractId = savedStateHandle.toRoute<NavRouteContractDetails>().contractId

    private val repository = repositoryFactory.create(contractId)
    val state = repository.getDetails()

    suspend fun cancelContract(type: CancellationType) {
        // If the state holds no details yet, error throws IllegalStateException before the
        // repository is called.
        repository.cancelContract(
            version = state.value.getOrNull()?.version ?: error("Check failed."),
            type = when (type) {
                CancellationType.NOTICE_PERIOD -> TerminationType.NOTICE_PERIOD
                CancellationType.EXTRAORDINARILY -> TerminationType.EXTRAORDINARILY
            }
        )
    }

    suspend fun terminateContract() {
        repository.revokeContract()
    }

    suspend fun updateContract(billingAddressId: String, shippingAddressId: String, version: Int) {
        repository.updateContract(billingAddressId, shippingAddressId, version)
    }

    fun reloadContract() {
        // Runs in viewModelScope, so callers return at once and the reload is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            repository.reloadData()
        }
    }
}
