/*
 * Keeps one user's profile, customer, charging card and provider data as shared state flows, and
 * sends profile, customer and card changes to the user API. The stored profile from the DAO feeds
 * a profile snapshot, and that snapshot is rebuilt whenever the refresh trigger fires. The
 * snapshot is combined with the customer state into provider charge cards, which are then merged
 * with the card data held in local storage. Remote loads run through refresher wrappers, and every
 * flow is started in the given scope, so these flows live as long as that scope does. Among the
 * write methods, only updateChargingCard reloads customer state afterwards.
 */
package accountdata

import kotlinx.collections.immutable.toImmutableList
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.api.enums.LockOperation as LockState
import de.syletec.ladeapp.features.user.impl.database.ProfileDao
import de.syletec.ladeapp.apimodel.custom.model.CustomPatchCustomerRequestDto
import de.syletec.ladeapp.apimodel.custom.model.CustomPatchUserRequestDto
import de.syletec.ladeapp.apimodel.model.LockUnlockChargingCardRequestDto
import de.syletec.ladeapp.apimodel.model.UpdateChargingCardRequestDto
import de.syletec.ladeapp.apimodel.model.UserResponseDto
import de.syletec.ladeapp.features.user.impl.ProfileSyncWorker
import app.di.ComponentProvider
import app.charging.provider.UserRepository
import app.charging.provider.ProviderChargeCards
import app.charging4.Provider
import app.model.ProviderEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import work.result.ScreenState
import app.flow3.asLoaded
import app.flow3.combineLoaded
import app.flow3.mapLoaded
import app.ui3.tagFlow as traced
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.ui2.ChargingCardMapper
import app.mapper.SalutationMapper
import app.mapper.UserMapper
import app.charging4.ChargingCard
import app.charging4.Customer
import app.charging4.LockAction as Operation
import app.charging4.Profile
import app.charging4.Salutation
import api.user.UserPatchApi
import app.flow3.Refresher
import app.flow3.refresher
import work.result.Loadable
import app.profile2.UserContext

/**
 * Serves exactly one user: every DAO read is keyed by userId.
 */
internal class ProfileRepository(
    scope: CoroutineScope,
    val api: UserPatchApi,
    private val defaultChargeCardStorage: ChargeCardPreferences,
    private val defaultUserAddressStorage: UserAddressPreferences,
    private val profileDao: ProfileDao,
    private val userId: String,
    private val profileSyncWorkerFactory: ComponentProvider,

    ) : UserRepository {
    // replay 1 keeps the first signal until the combine below collects it (with replay 0 it was
    // dropped, and the profile flows never emitted).
    private val profileRefreshTrigger = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }

    /** Signals changed profile data: emitting re-reads the stored profile, so its flows emit anew. */
    val updates: MutableSharedFlow<Unit> get() = profileRefreshTrigger

    /**
     * Eager, so providers are observed from construction on. The tariffs are first asked for the
     * empty initial list before the DAO emits.
     */
    private val providerState = profileDao.observeProviders(userId).stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList(),
    )

    /**
     * Loads the current user from the API and maps it to the app model. Within this class the
     * profile state is only refreshed, from scheduleProfileSync. Its value is never read here.
     */
    private val profileState = Refresher(scope, "profile") {
        val result = api.getSelf().let { UserMapper.toUserModel(it) }
        result
    }

    /**
     * Its state backs customerFlow, and through it chargingCardsFlow and contracts.
     * updateChargingCard refreshes it after a successful API call.
     */
    val customerState = refresher(scope) {
        CustomerStateFlow(this)
    }

    /**
     * Its state is exposed as userFlow.
     */
    val userState = refresher(scope) {
        UserStateFlow(this)
    }

    /**
     * The cast to List<*> drops the element type. Readers of userTariffsFlow therefore get untyped
     * list elements.
     */
    private val userTariffsState = refresher(
        scope,
        loadingKey = "userTariffs",
    ) {
        // The tariffs of the user's providers (users/tariffs), loaded again when the providers change.
        ProviderMappingFlow(providerState, this, 2).map { it as List<*> }
    }

    /**
     * combine waits until both sources have emitted. The trigger's replayed Unit lets the first
     * DAO value through, and each later trigger re-emits the latest profile even if it is
     * unchanged. A missing stored profile yields Loadable(null), which is the same as the initial
     * value.
     */
    private val profileSnapshotFlow =
        combine(profileDao.observeProfile(userId), profileRefreshTrigger) { profile, _ ->
            Loadable(profile?.let(UserMapper::fromEntity))
        }.stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = Loadable(null),
        )

    /**
     * The customer state's flow, used as the base of the card flows below.
     */
    val customerFlow = customerState.state

    /** The stored default address of the user (its id is written when the user picks one). */
    val userAddressStorage: UserAddressPreferences get() = defaultUserAddressStorage

    /**
     * The user state's flow, exposed through UserRepository.
     */
    override val userFlow = userState.state
    val userTariffsFlow = userTariffsState.state

    /**
     * Starts as null until storage emits. WhileSubscribed() with no timeout stops reading storage
     * as soon as the last collector leaves.
     */
    val chargeCardsFlow =
        defaultChargeCardStorage.chargeCards.stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )

    val userAddressesFlow =
        defaultUserAddressStorage.addresses.stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )

    /**
     * The five-second stop timeout keeps this chain running through short gaps between collectors.
     * Without it, the pairing with customer data would restart each time.
     */
    override val providerChargeCardsFlow =
        profileSnapshotFlow
            .combineLoaded(customerFlow)
            .mapLoaded { profile, customer -> ProviderChargeCards(profile, customer) }
            .traced("providerChargeCards")
            .stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(5.seconds),
                initialValue = Loadable(null),
            )

    /**
     * Pairs each provider charge card result with the cached card data from storage.
     * ChargeCardsHandler.merge then combines them for this userId.
     */
    val chargeCardsWithTariffsFlow =
        providerChargeCardsFlow
            .combineLoaded(defaultChargeCardStorage.chargeCards.asLoaded())
            .mapLoaded { providerChargeCards, cachedCards ->
                ChargeCardsHandler.merge(providerChargeCards, cachedCards, userId)
            }.stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = Loadable(null),
            )


    /**
     * Fetches the current user and writes the mapped model to the DAO. It emits neither the
     * refresh trigger nor a profileState refresh.
     */
    override suspend fun syncProfile() {
        var result: UserResponseDto = api.getSelf()
        var profile = UserMapper.toUserModel(result)
        profileDao.saveProfile(profile)
    }

    override suspend fun setChargingCardLock(
        chargingCardId: String,
        action: Operation,
    ): ChargingCard {
        // A when used as an expression must be exhaustive. So any new LockAction value needs its
        // own branch here. Unlike updateChargingCard, locking does not refresh customer state.
        val lockRequest: LockState = when (action) {
            Operation.LOCK -> LockState.LOCK
            Operation.UNLOCK -> LockState.UNLOCK
        }
        val request = LockUnlockChargingCardRequestDto(operation = lockRequest)
        val result = api.updateChargingCardLock(chargingCardId, request)
        val card = ChargingCardMapper.toChargingCard(result)
        return card
    }

    override suspend fun patchCustomer(
        customerId: String,
        phone: String?,
        companyName: String?,
        version: Int,
    ): Customer {
        // The caller's version is passed straight to the API. Null phone or company values are
        // sent as null.
        val request = CustomPatchCustomerRequestDto(
            version = version,
            phoneNumber = phone,
            companyName = companyName,
        )
        val result = api.patchCustomer(customerId, request)
        val customer = UserMapper.toCustomerModel(result)
        return customer
    }

    override suspend fun patchUser(
        firstName: String,
        lastName: String,
        salutation: Salutation?,
    ): Profile {
        // A null salutation stays null; any other value is mapped to its DTO first.
        val request = CustomPatchUserRequestDto(
            firstName = firstName,
            lastName = lastName,
            salutation = salutation
                ?.let(SalutationMapper::toDto)
        )
        val result = api.patchUser(request)
        return UserMapper.toUserModel(result)
    }

    override suspend fun updateChargingCard(
        chargingCardId: String,
        description: String,
        version: Int,
    ): ChargingCard {
        val lockRequest = UpdateChargingCardRequestDto(
            version = version,
            description = description,
        )
        // If the API call throws, customer state is not refreshed and no card is returned.
        val raw = api.updateChargingCard(chargingCardId, lockRequest)
        val card = ChargingCardMapper.toChargingCard(raw)
        // The cards load again, as after a lock, so every screen shows the new name and version.
        customerState.refresh()
        return card
    }

    override suspend fun loadCurrentUserEntity(): Profile? {
        // A one-off read from the DAO that bypasses the flows. It returns null when no profile is
        // stored for this user.
        val userEntity = profileDao.findProfile(userId)
            ?.let(UserMapper::fromEntity)
        return userEntity
    }

    /** Reads the stored profile again, so the profile flows emit it anew. */
    fun refresh() {
        // Non-suspending, so it can be called outside coroutines. The replay slot keeps the latest
        // signal for collectors that start later.
        profileRefreshTrigger.tryEmit(Unit)
    }

    override fun scheduleProfileSync() {
        // The profile state is refreshed at once, before the background work is queued.
        profileState.refresh()
        // The cast throws if the provider returns anything other than a UserContext. The tag
        // carries that context's user id, so the work can be looked up per user.
        val manager = profileSyncWorkerFactory.get() as UserContext
        val builder = OneTimeWorkRequest.Builder(ProfileSyncWorker::class.java)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val policy = builder
            .setConstraints(constraints)
            .addTag("user:${manager.userId}")
            .build()
        // KEEP drops the new request while work under this fixed name is still pending or running.
        // So repeated calls queue at most one sync.
        manager.store.enqueueUniqueWork(
            "profile_sync_worker",
            ExistingWorkPolicy.KEEP,
            policy
        )
    }

    /** The providers the profile has customers with, from the local store. */
    val providers: Flow<List<ProviderEntity>> get() = providerState

    /**
     * Exposes the snapshot directly, so it shares that flow's eager start and Loadable(null)
     * initial value.
     */
    override val profileFlow: StateFlow<ScreenState<Profile>> get() = profileSnapshotFlow

    override val chargingCardsFlow: StateFlow<ScreenState<List<ChargingCard>>> get() = customerFlow

    /**
     * distinctBy keeps the first provider for each id, in customer order. For example, customers
     * with providers A, B, A give [A, B]. A null profile gives an empty list.
     */
    override val vendors: Flow<List<Provider>> =
        // An immutable list, as the providers' readers (app.connection.ThrottledFlow's collectors) take it.
        profileSnapshotFlow.map { state -> state.value?.customers.orEmpty().map { it.provider }.distinctBy { it.id }.toImmutableList() }

    /**
     * An empty stored value becomes null, so callers see no default card.
     */
    override val defaultChargingCardId: Flow<String?> =
        defaultChargeCardStorage.chargeCards.map { id -> id.ifEmpty { null } }

    /**
     * Writes only to local storage. defaultChargingCardId and the storage-based card flows pick up
     * the change from there.
     */
    override suspend fun setDefaultChargingCard(chargingCardId: String) {
        defaultChargeCardStorage.setDefault(chargingCardId)
    }

    /**
     * An unloaded or null customer state yields an empty list. The flow also starts as an empty
     * list.
     */
    override val contracts: StateFlow<List<ChargingCard>> =
        customerFlow.map { state -> state.value.orEmpty() }
            .stateIn(scope, SharingStarted.WhileSubscribed(5.seconds), emptyList())
}
