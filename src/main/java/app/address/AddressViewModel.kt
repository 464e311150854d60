/*
 * Exposes the user's addresses to the address screen and stores which one is the default. Three
 * repository flows are combined into one list state that marks the default address and attaches
 * each address's provider. refresh and select hand their work to small coroutine objects, and each
 * of those needs userRepo to really be a ProfileRepository.
 */
package app.address

import accountdata.ProfileRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.nav.NavRouteAddress
import app.charging.provider.UserRepository
import work.result.Loading as NotInitializedUserIdResult
import address.AddressUi
import de.syletec.ladeapp.model.AddressType
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import work.result.ScreenState
import java.util.UUID
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.ui2.ChargingRoutes
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.toList
import kotlin.time.Duration.Companion.seconds

class AddressViewModel(
    val userRepo: UserRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Null when the saved state has no addressType entry.
     */
    val addressType: AddressType? = savedStateHandle["addressType"]

    /**
     * The lambda goes by position: the first flow's value is compared with each address id as the
     * default, the second supplies the profile, and the third is the ScreenState whose list is
     * mapped. Upstream stays active for 5 seconds after the last collector leaves, and
     * Loading(null) is shown until a value arrives.
     */
    val addressesState = (userRepo as ProfileRepository).let { repository ->
        combine(repository.userAddressesFlow, repository.profileFlow, repository.userFlow) { defaultId, profile, addresses ->

            addresses.mapValue { list ->
                list.map { it.toAddressItem(it.id == defaultId, profile.value?.providerOf(it.providerId)) }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(
            stopTimeout = 5.seconds
        ), NotInitializedUserIdResult(null))
    }

    /** The address list as the screen shows it. */
    val addresses: StateFlow<ScreenState<List<AddressUi>>> get() = addressesState

    /** The id of the address just picked; the list shows as loading until the pick is stored. */
    var selectedId: UUID? by mutableStateOf(null)
        private set

    /** Loads the addresses again. */
    fun refresh() {
        viewModelScope.launch { ClearCacheLambda(this@AddressViewModel)(this) }
    }

    /** Makes [address] the user's default address. */
    fun select(address: AddressUi) {
        selectedId = address.id
        // selectedId is set before the launch, so the screen sees the pick at once; it goes back
        // to null only after the id has been written.
        viewModelScope.launch {
            SaveUserIdLambda(this@AddressViewModel, address.id)(this)
            selectedId = null
        }
    }
}
