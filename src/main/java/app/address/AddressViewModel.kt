package app.address

import accountdata.ProfileRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.nav.NavRouteAddress
import app.charging.provider.UserRepository
import app.result.NotInitializedUserIdResult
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
     * Read from the NavRouteAddress route arguments held in the saved state.
     */
    val addressType = ChargingRoutes.createViewModelWithExtras(savedStateHandle, NavRouteAddress::class).addressType

    /**
     * userRepo must be a ProfileRepository; any other implementation throws ClassCastException on
     * construction.
     */
    val addressesState = (userRepo as ProfileRepository).let { repository ->
        combine(repository.userAddressesFlow, repository.profileFlow, repository.userFlow) { userAddresses, profile, currentUserId ->

            val currentAddresses = userAddresses.firstOrNull { it.userId == currentUserId }?.addresses ?: listOf()

            // Each address is resolved against the latest profile, and nulls are dropped before
            // collecting.
            val addressesFlow = currentAddresses.asFlow()
                .map {
                    it.takeFirstSuccess(Failure.NO_USER_ADDRESS_FOUND) { address -> profile.getAddressById(address.addressId) }
                }.filterNotNull()

            // The flow is finite, so toList completes and yields one result per emission.
            addressesFlow
                .toList()
                .successResult()

        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(
            stopTimeout = 5.seconds
        ), NotInitializedUserIdResult(null))
    }
}
