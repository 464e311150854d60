package app.charging.provider

import app.charging4.ChargingCard
import app.charging4.Customer
import app.charging4.Profile
import app.charging4.Provider
import app.charging4.Salutation
import app.charging4.UserAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.charging4.LockAction
import work.result.ScreenState

/**
 * The signed-in user's data: profile with customers and providers, charging cards, addresses and
 * the edits of them. One instance per user (user-scoped component); the implementation is
 * [accountdata.ProfileRepository].
 */
interface UserRepository {
    /** The profile as it loads from the backend; refreshed by [scheduleProfileSync]. */
    val profileFlow: StateFlow<ScreenState<Profile>>

    /** Same as [profileFlow]. */
    val profile: StateFlow<ScreenState<Profile>> get() = profileFlow

    /** The account addresses of the user at the providers of the profile. */
    val userFlow: StateFlow<ScreenState<List<UserAddress>>>

    /** Each charging card with the provider it belongs to. */
    val providerChargeCardsFlow: StateFlow<ScreenState<List<ProviderChargeCard>>>

    /** All charging cards of the user. */
    val chargingCardsFlow: Flow<ScreenState<List<ChargingCard>>>

    /** Same cards as [chargingCardsFlow]. */
    val cards: Flow<ScreenState<List<ChargingCard>>> get() = chargingCardsFlow

    /** The providers the user has a customer account with, from the local profile store. */
    val vendors: Flow<List<Provider>>

    /** The charging card the user picked as default, null when none is stored. */
    val defaultChargingCardId: Flow<String?>

    /** The charging cards (contracts) known right now; empty until they have loaded. */
    val contracts: StateFlow<List<ChargingCard>>

    /** The account addresses, as offered for billing. */
    val billingAddressFlow: StateFlow<ScreenState<List<UserAddress>>> get() = userFlow

    /** Fetches the profile from the backend and stores it locally. */
    suspend fun syncProfile()

    /** Locks ([LockAction.LOCK]) or unlocks a charging card and returns the updated card. */
    suspend fun setChargingCardLock(chargingCardId: String, action: LockAction): ChargingCard

    /** Changes phone number and/or company name of a customer; null leaves a value as it is. */
    suspend fun patchCustomer(customerId: String, phone: String?, companyName: String?, version: Int): Customer

    suspend fun patchUser(firstName: String, lastName: String, salutation: Salutation?): Profile

    /** Renames a charging card. */
    suspend fun updateChargingCard(chargingCardId: String, description: String, version: Int): ChargingCard

    /** Makes a charging card the default one, used when charging starts. */
    suspend fun setDefaultChargingCard(chargingCardId: String)

    /** The stored profile, without a network call; null when none is stored. */
    suspend fun loadCurrentUserEntity(): Profile?

    /** The stored profile, used to prefill a customer form. */
    suspend fun getCustomerForm(): Profile? = loadCurrentUserEntity()

    /** Refreshes the profile now and queues a background sync for when a network is there. */
    fun scheduleProfileSync()
}
