/*
 * Backs the charging flow's station detail screen. It reads the route and the selected card id
 * from SavedStateHandle, derives the user's cards (none for a guest) narrowed to the selected
 * card, and combines these with the session and the station id into cardsState. For a signed-in
 * user with no card selected, init preselects the default card. A stepper holds the ordered steps,
 * a cursor into them, and the current step and progress derived from that cursor.
 */
package app.charging.nav

import accountdata.ProfileRepository
import app.charging.provider.ProviderChargeCard
import user.GuestUser
import work.result.Success
import kotlinx.coroutines.flow.emitAll
import app.auth.SessionManager
import app.auth.SessionManager as DefaultSessionManager
import app.charging4.ZallaRoType
import app.di.ComponentProvider
import app.stationdetail.nav.NavRouteChargingGraph
import app.station.actions.StationDetailActionLambda
import app.charging2.NameResolver
import app.station.detail.StationDetailHolder
import scanner.ItemLookupCoroutine
import app.ui.map.SyncState
import app.charge.ui.FloatSupplier
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import work.result.Loading as ChargesFlowCollector

class StationDetailViewModel(
    val savedStateHandle: SavedStateHandle,
    val stationDetailRepoFactory: NameResolver,
    val stationFetch: ComponentProvider,
    session: SessionManager,
    val sessionFlow: ComponentProvider
) : ViewModel() {

    /**
     * toRoute decodes the navigation arguments stored in the handle. stationIdFlow starts from the
     * route's station id but follows later writes to the "stationId" key.
     */
    val stationIdHolder = savedStateHandle.toRoute<NavRouteChargingGraph>()
    private val stationIdFlow = savedStateHandle.getStateFlow("stationId", stationIdHolder.stationId)
    /**
     * This is a snapshot taken at construction; later changes to the key appear only in
     * stationIdFlow.
     */
    val stationId = stationIdFlow.value

    val selectedCard = savedStateHandle.getStateFlow("selected_card", "")

    /**
     * transformLatest cancels the previous user's card collection when the session user changes.
     * Upstream keeps running for 5 seconds after the last subscriber leaves, and the state is
     * Loading(null) until the first emission.
     */
    val stationDetailState = combine(
        (session as DefaultSessionManager).readOnlyState.run {
            this.transformLatest { user ->
                // A guest has no cards; a signed-in user's cards come from the profile repository.
                if (user is GuestUser) emit(Success(emptyList<ProviderChargeCard>()))
                else emitAll((sessionFlow.get() as ProfileRepository).chargeCardsWithTariffsFlow)
            }
        },
        selectedCard,
        FilterCardsLambda(0)::invoke
    )
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5.seconds),
            ChargesFlowCollector(null)
        )

    /**
     * Before its first emission, this state holds a StationDetailHolder built directly for the
     * route's station id.
     */
    val cardsState = combine(
        (session as DefaultSessionManager).readOnlyState,
        stationIdFlow,
        stationDetailState,
        ItemLookupCoroutine(this, 1)
    )
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5.seconds),
            stationDetailFlow(stationIdHolder.stationId)
        )

    init {
        // Preselects a charging card once the cards are loaded
        if (selectedCard.value == "" && (session as DefaultSessionManager).loggedIn) {
            viewModelScope.launch {
                LoadStationLambda(this@StationDetailViewModel).invoke()
            }
        }

    }

    /**
     * Resolves a repository for the station id and wraps its detailState with an action handler
     * bound to this view model and that repository.
     */
    fun stationDetailFlow(stationId: String) =
        stationDetailRepoFactory.resolve(stationId).run {
            StationDetailHolder(detailState, StationDetailActionLambda(14, this@StationDetailViewModel, this))
        }

    /**
     * This is read once at construction, so the stepper type stays fixed. It must stay declared
     * above stepper, which reads it while initializing.
     */
    val isContract = (session as DefaultSessionManager).loggedIn

    val stepper = SyncState().apply {
        val type = if (isContract) ZallaRoType.CONTRACT else ZallaRoType.ADHOC
        this.type = type
        items = when (type) {
            ZallaRoType.CONTRACT -> listOf(EventType.SELECTION, EventType.SUMMARY, EventType.CONNECTION, EventType.FINISHED)
            ZallaRoType.ADHOC -> listOf(EventType.SELECTION, EventType.SUMMARY, EventType.CONNECTION, EventType.FINISHED)
        }
        cursor = mutableIntStateOf(0)
        current = derivedStateOf { items[cursor.intValue] }
        // The top bar's progress: the share of steps reached (FloatSupplier kind 2).
        progress = derivedStateOf { FloatSupplier(this, 2).invoke() as Float }
    }

    /** Loads the detail of the current station again: the shown source's (cardsState) refresh request. */
    fun refresh() { viewModelScope.launch { RefreshLambda(this@StationDetailViewModel).invoke() } }

    /** Moves the stepper to [step]. */
    fun onEvent(step: EventType) = selectStep(step)

    fun selectStep(step: EventType) {
        // step must be one of items; otherwise indexOf returns -1 and reading current fails.
        stepper.apply { cursor.intValue = items.indexOf(step) }
    }
}
