package app.address

import accountdata.ProfileRepository
import androidx.navigation.NavController
import app.charging.provider.UserRepository
import app.charging4.Address
import app.charging4.CompanyInfo
import de.syletec.ladeapp.model.CustomerType
import app.charging4.Profile
import app.charging4.Provider
import app.charging4.UserAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState
import work.result.Success

// The address screens' names for parts of the address model.

/** The street of an address (without house number). */
val Address.street: String get() = streetName

/** The postal code of an address. */
val Address.postalCode: String get() = zipCode

/** The company an account address belongs to, if any. */
val UserAddress.companyInfo: CompanyInfo? get() = company

/** Whether the address holder resells electricity; null when not stated. */
val UserAddress.isReseller: Boolean? get() = electricityReseller

/** Whether the provider lets its customers declare themselves electricity resellers. */
val Provider.supportsReseller: Boolean get() = electricityResellEnabled

/** The user's account addresses as they load. */
val UserRepository.addresses: StateFlow<ScreenState<List<UserAddress>>> get() = userFlow

/** The signed-in user's profile as it loads. */
internal val ProfileRepository.user: StateFlow<ScreenState<Profile>> get() = profileFlow

/**
 * Whether the user is a business customer (a commercial customer of any provider); null while
 * the profile has not loaded.
 */
fun isBusinessUser(profile: Flow<ScreenState<Profile>>): Flow<Boolean?> =
    profile.map { state -> state.value?.customers?.any { it.type == CustomerType.COMMERCIAL } }

/** Opens the account address form: a new address, or the one with [addressId]. */
fun NavController.navigateToAddressForm(addressId: String? = null, providerId: String? = null) {
    navigate(NavRouteAddressFormAuth(addressId, providerId))
}

/** The provider of the customer account with [providerId], if the profile has one. */
fun Profile.providerOf(providerId: String): Provider? =
    customers.firstOrNull { it.provider.id.value == providerId }?.provider

/** The same state with its value mapped; the kind of state (and an error) is kept. */
fun <T : Any, R : Any> ScreenState<T>.mapValue(transform: (T) -> R): ScreenState<R> = when (this) {
    is Success -> Success(transform(value))
    is Loading -> Loading(value?.let(transform))
    is ErrorWithValue -> ErrorWithValue(value?.let(transform), error)
}
