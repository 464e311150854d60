/*
 * Backs the terms screen for one unaccepted document, whose id comes from the
 * NavRouteUnacceptedDoc route in saved state. documentState maps each profile state to the
 * document with that id. isAccepted holds the checkbox value, and saveAccepted sends acceptance of
 * the id through the API service.
 */
package terms

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import accountdata.ProfileRepository
import app.api2.ApiServiceHolder
import app.charging.provider.UserRepository
import app.navigation.routes.NavRouteUnacceptedDoc
import work.result.ScreenState
import app.ui2.ChargingRoutes
import app.ui2.SavedStateDelegates
import app.charging4.Profile
import work.result.Loading as ChargesFlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import app.charging4.DocumentToAccept

class TermsViewModel(
    savedStateHandle: SavedStateHandle,
    val userRepo: UserRepository,
    private val preferences: ApiServiceHolder,
) : ViewModel() {
    private val savedArgs = ChargingRoutes.toRoute(
        savedStateHandle,
        NavRouteUnacceptedDoc::class
    )

    /**
     * false is passed as the default.
     */
    var isAccepted by SavedStateDelegates.savedState(
        savedStateHandle,
        false
    )

    /**
     * Both flows start eagerly in viewModelScope from Loading(null), so readers get a value before
     * the profile arrives. The cast throws if userRepo is not a ProfileRepository.
     */
    val acceptedState: StateFlow<ScreenState<Profile>> = (userRepo as ProfileRepository).profileFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, ChargesFlowCollector(null))

    /** The document of the route, taken from the profile as it loads. */
    val documentState: StateFlow<ScreenState<DocumentToAccept>> = acceptedState
        .map { it.documentOf(savedArgs.id) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ChargesFlowCollector(null))

    /**
     * Only calls the API. It neither changes isAccepted nor reloads the profile itself.
     */
    suspend fun saveAccepted() {
        preferences.apiService.acceptProviderDocumentUpdate(savedArgs.id)
    }
}
