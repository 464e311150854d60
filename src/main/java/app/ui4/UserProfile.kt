package app.ui4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.provider.UserRepository
import app.charging4.PelraDorPreview
import app.createcontract.registration.NavRouteContractSelection
import app.offers.ProviderRepositoryProvider
import app.ui2.ChargingRoutes
import javax.inject.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pelrador.ProviderOffersRepository

/**
 * The contract selection of the add-contract flow (NavRouteContractSelection): the public contract
 * offers of the route's provider as [uiState], and an offer looked up by activation code, which
 * waits in [pendingResult] until it is taken.
 */
class UserProfile(
    savedStateHandle: SavedStateHandle,
    providerRepositoryProvider: ProviderRepositoryProvider,
    @Suppress("UNUSED_PARAMETER") userRepository: Provider<*>,
) : ViewModel() {

    val route: NavRouteContractSelection =
        ChargingRoutes.createViewModelWithExtras(savedStateHandle, NavRouteContractSelection::class)

    private val repository =
        providerRepositoryProvider.create(route.providerId) as ProviderOffersRepository

    val uiState = repository.offers

    /** The activation code as typed. */
    val formState = MutableStateFlow("")

    private val events = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)

    /** Failures of the activation-code lookup, one event each. */
    val formEvents: SharedFlow<Throwable> = events.asSharedFlow()

    private val pending = MutableStateFlow<PelraDorPreview?>(null)

    /** The offer the last activation code found; null when none is waiting. */
    val pendingResult: StateFlow<PelraDorPreview?> = pending.asStateFlow()

    private val code = MutableStateFlow<String?>(null)

    /** The activation code that found [pendingResult]; null for a public offer. */
    val data: StateFlow<String?> = code.asStateFlow()

    /** Looks up the offer of the typed activation code. */
    fun submit() {
        val activationCode = formState.value.trim()
        if (activationCode.isEmpty()) return
        viewModelScope.launch {
            try {
                pending.value = repository.fetchContractOffers(activationCode)
                code.value = activationCode
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                events.tryEmit(e)
            }
        }
    }

    /** Marks the pending offer as taken. */
    fun clearPendingResult() {
        pending.value = null
    }

    fun retry() {
        repository.refresh()
    }
}
