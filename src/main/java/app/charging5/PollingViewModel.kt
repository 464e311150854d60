/*
 * Builds the screen state for one zallaRoId. It picks a data source by login state, wraps it in
 * ActionCallbacks and republishes that object's uiState and events flows.
 */
package app.charging5

import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.charging.process.ZallaRoRepoFactory as PollingRepoFactory
import app.minodor.NavRouteMinoDorGraph
import app.di.AccountFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider
import user.Session

@HiltViewModel
internal class PollingViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
        accountFactory: Provider<AccountFactory>,
        pollingRepoUnauthFactory: PollingRepoFactory,
        session: Session
) : ViewModel() {

        val repository: ActionCallbacks
        val uiState: StateFlow<Any?>
        val events: StateFlow<Any?>

        init {
                // The route is read from saved state, so zallaRoId comes from the navigation
                // arguments.
                val route = savedStateHandle.toRoute<NavRouteMinoDorGraph>()
                // Logged-in sessions get the account-backed source; through the Provider, the
                // AccountFactory is only fetched when this branch runs.
                val zallaRoSource = if (session.loggedIn) {
                        accountFactory.get().create(route.zallaRoId)
                } else {
                        pollingRepoUnauthFactory.create(route.zallaRoId)
                }
                // viewModelScope ties the ActionCallbacks work to this ViewModel, so that work is
                // cancelled when the ViewModel is cleared.
                repository = ActionCallbacks(viewModelScope, zallaRoSource)
                uiState = repository.uiState
                events = repository.events
        }
}
