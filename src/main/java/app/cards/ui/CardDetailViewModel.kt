/*
 * Exposes the charge cards for a card-selection screen as state flows and lets the screen ask for
 * a profile resync. The selected card id is read once from the navigation route in the saved
 * state. The repository's card flow is combined with its customer flow and filtered against that
 * id, then held by stateIn and remapped into screenState. refresh hands the work to RefreshAction
 * on viewModelScope, and the flows then show whatever the repository emits next.
 */
package app.cards.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.ChargingRoutes
import app.charging.nav.FilterCardsLambda
import app.charging.nav.NavRouteChargeCardSelection
import app.charging.provider.UserRepository
import accountdata.ProfileRepository
import work.result.Loading as UiState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.charging.provider.ProviderChargeCard
import work.result.ScreenState
import work.result.Success
import work.result.ErrorWithValue
import app.charging4.ChargingCard
import kotlinx.coroutines.flow.map
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * userRepo is cast to ProfileRepository for both flows and in RefreshAction, so the instance
 * passed in has to implement it or a ClassCastException is thrown.
 */
internal class CardDetailViewModel(
        val userRepo: UserRepository, savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read once at construction, so later changes to the saved state do not change the id used by
     * the filter.
     */
    val cardId = ChargingRoutes.getRoute(savedStateHandle, NavRouteChargeCardSelection::class).selectedCardId
    val sourceFlow = (userRepo as ProfileRepository).customerFlow
    /**
     * The customer value is ignored; it is combined in only so that each customer emission reruns
     * the filter over the latest cards. combine emits nothing until both sources have emitted, so
     * until then the value is UiState(null). The upstream stays subscribed for 5 seconds after the
     * last collector leaves, and the replay value never expires. screenState keeps the kind of
     * load state and only narrows the value type: a Success with a null value becomes an empty
     * list, while loading and error keep null.
     */
    val stateFlow = combine((userRepo as ProfileRepository).providerChargeCardsFlow, sourceFlow) { cards, _ -> FilterCardsLambda(1).invoke(cards, cardId) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds, Duration.INFINITE), UiState(null))

    /** The cards of [stateFlow] (the active ones and the selected one, with their providers) in their load state. */
    val screenState: StateFlow<ScreenState<List<ProviderChargeCard>>> = stateFlow
        .map { state ->
            @Suppress("UNCHECKED_CAST")
            val cards = state.value as List<ProviderChargeCard>?
            when (state) {
                is Success -> Success(cards.orEmpty())
                is ErrorWithValue -> ErrorWithValue(cards, state.error)
                is UiState -> UiState(cards)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds, Duration.INFINITE), UiState(null))

    /** The card selected when the screen opened. */
    val selectedCardId: String get() = cardId

    /** Syncs the profile again, which reloads the cards. */
    fun refresh() {
        // The coroutine's own scope is passed to RefreshAction, and launch returns at once, so
        // refresh does not wait for the sync.
        viewModelScope.launch { RefreshAction(this@CardDetailViewModel)(this) }
    }
}
