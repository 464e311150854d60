/*
 * Backs a charging-card screen: it reads the route arguments, follows the user's cards and keeps
 * the selected card id in nameState. validationState and combinedState are both derived from
 * nameState, so selectChargingCard and the startup pick are the only ways to change which card and
 * which transactions are shown. Lock changes go through updateName, which throws while
 * validationState is still null. refresh asks the repository's customer state to reload.
 */
package app.screens

import kotlinx.coroutines.flow.MutableStateFlow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import accountdata.ProfileRepository
import app.billing.BillingRepository
import app.charging.provider.UserRepository
import app.charging4.ChargingCard
import app.charging4.LockAction
import app.charging4.LockAction as MapInstanceItem
import app.data.DispatchLambda
import app.charging.provider.ProviderChargeCard
import app.charging4.Transaction
import app.request.RequestBuilder
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import work.result.ScreenState
import work.result.successValues
import app.navigation.routes.NavRouteChargingCards
import app.transform.FlowProducer
import app.dispatch2.SuspendDispatch
import app.ui2.ChargingRoutes
import kotlinx.coroutines.launch

class UserProfileViewModel(
    savedStateHandle: SavedStateHandle,
    private val userRepo: UserRepository,
    private val session: BillingRepository
) : ViewModel() {

    val arguments: NavRouteChargingCards
    val userState: StateFlow<ScreenState<List<ProviderChargeCard>>>
    private val nameState: MutableStateFlow<String>
    val dataState: StateFlow<String?>
    val validationState: StateFlow<ChargingCard?>
    val combinedState: Flow<Flow<PagingData<Any>>>

    init {
        val vmArgs = ChargingRoutes.createViewModelWithExtras(savedStateHandle, NavRouteChargingCards::class)
        // A result of any other type throws ClassCastException here, during construction.
        arguments = vmArgs as NavRouteChargingCards

        userState = (userRepo as ProfileRepository).providerChargeCardsFlow
        // With no card id in the route, nameState starts empty; the compareAndSet below writes
        // only while it still holds that initial value, so an earlier selectChargingCard call is
        // kept.
        nameState = MutableStateFlow(arguments.chargingCardId.orEmpty())
        // Opened without a card (the profile's card list): the default card is shown, else the first one.
        if (arguments.chargingCardId == null) viewModelScope.launch {
            // Suspends until successValues(userState) and the default id have each emitted once;
            // with an empty card list nothing is written.
            val cards = successValues(userState).first()
            val defaultId = userRepo.defaultChargingCardId.first()
            (cards.firstOrNull { it.chargingCard.id == defaultId } ?: cards.firstOrNull())?.let { nameState.compareAndSet("", it.chargingCard.id) }
        }

        val chargeCardsFlow = userRepo.defaultChargingCardId
        val scope = viewModelScope
        val policy = SharingStarted.WhileSubscribed()
        // Exposes the default card id, null until the repository emits; the upstream is collected
        // only while dataState has subscribers.
        dataState = chargeCardsFlow.stateIn(scope, policy, null)

        val dispatchLambda = DispatchLambda(3, null, 1)
        // Re-runs whenever the card list or the selected id changes; DispatchLambda(3, null, 1)
        // gets both, and its result, read as a ProviderChargeCard or null, yields the card passed
        // on.
        val transformed = combine(successValues(userState), nameState) { cards, id -> (dispatchLambda(cards, id) as ProviderChargeCard?)?.chargingCard }

        // The shared state starts as null and keeps its last card after collectors leave.
        val flowProducer = FlowProducer(transformed, 1)
        val sharingPolicy = SharingStarted.WhileSubscribed()
        @Suppress("UNCHECKED_CAST")
        validationState = flowProducer.stateIn(viewModelScope, sharingPolicy, null) as StateFlow<ChargingCard?>

        // combinedState gives the paged transactions of the selected card, anew for each card.
        // Its rows with a date label at each new month (SuspendDispatch 9).
        combinedState = nameState.map { cardId ->
            val rows = flow<Any?> {
                // The empty lists, null and 0 go to buildRequest as given; SuspendDispatch(this,
                // 9) receives each item and emits into this flow.
                RequestBuilder.buildRequest(session, cardId, emptyList<Any>(), emptyList<Any>(), null, 0).collect(SuspendDispatch(this, 9))
            }
            // cachedIn keeps the paging data in viewModelScope so restarted collectors reuse it;
            // each card id gets its own cache, and since map yields a flow per id, collectors must
            // switch to the newest one.
            @Suppress("UNCHECKED_CAST")
            (rows as Flow<PagingData<Any>>).cachedIn(viewModelScope)
        }
    }

    suspend fun updateName(mapInstance: MapInstanceItem) {
        // Throws while no card is resolved, as before validationState has been collected.
        val value = validationState.value
            ?: throw IllegalStateException("Check failed.".toString())

        (userRepo as ProfileRepository).setChargingCardLock(value.id, mapInstance)
    }

    /** Locks or unlocks the card shown; the lock is set through [updateName]. */
    suspend fun setLockState(action: LockAction) {
        updateName(action)
    }

    /** Shows the card with [cardId]. */
    fun selectChargingCard(cardId: String) {
        // Setting the same id again emits nothing, since StateFlow drops equal values, so the
        // paged flow isn't rebuilt.
        nameState.value = cardId
    }

    fun refresh() {
        // Launched in viewModelScope, so callers don't wait for the reload and it is cancelled
        // with the ViewModel.
        viewModelScope.launch(block = { (userRepo as ProfileRepository).customerState.refresh() })
    }
}
