/*
 * Exposes the scanner screen's address list as a StateFlow built from the route and three
 * repository flows.
 */
package scanner

import kotlinx.coroutines.flow.WhileSubscribed
import accountdata.ProfileRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import app.charging.provider.UserRepository
import work.result.Loading as ChargesFlowCollector
import androidx.navigation.toRoute
import scan.ScannerRoute
import kotlinx.coroutines.flow.SharingStarted

class ScannerViewModel(
    val userRepo: UserRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Decoded from the saved state; ItemLookupCoroutine variant 0 matches its itemName against the
     * vendor ids.
     */
    val route = savedStateHandle.toRoute(ScannerRoute::class) as ScannerRoute

    /**
     * The three flows' latest values reach the coroutine in this order. Upstream stops 5 seconds
     * after the last subscriber leaves, and the state then falls back at once to an empty Loading.
     */
    val uiState = combine(
        (userRepo as ProfileRepository).userAddressesFlow,
        userRepo.vendors,
        userRepo.userFlow,
        ItemLookupCoroutine(this, 0)
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds, Duration.ZERO.inWholeMilliseconds),
        ChargesFlowCollector(null)
    )

    /** Loads the user's addresses again (the list refreshes on every start of the screen). */
    fun refresh() {
        (userRepo as ProfileRepository).userState.refresh()
    }
}
