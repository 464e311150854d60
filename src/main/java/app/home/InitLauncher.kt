package app.home

import androidx.lifecycle.viewModelScope
import app.contracts2.ContractRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InitLauncher(private val viewModel: HomeViewModel) {
    // Reloads the contract data in the view model's own scope.
    val start: suspend CoroutineScope.() -> Unit = {
        viewModel.viewModelScope.launch {
            // Any cast failure surfaces inside the launched coroutine, not in the caller, so the
            // repository must be a ContractRepo.
            val repo = viewModel.repository as ContractRepo
            repo.fetchTariffs()
        }
    }
}
