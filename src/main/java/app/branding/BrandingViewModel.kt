/*
 * Exposes branding state for a theme menu, taking each flow from the user repository when the
 * session is logged in and from fixed fallback flows otherwise. The two colour states are seeded
 * from the theme holder and handed to menuState along with two StyleUpdater callbacks. Each flow
 * becomes a StateFlow started eagerly in viewModelScope, so collection begins at construction and
 * stops when the view model is cleared.
 */
package app.branding

import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionManager
import app.charging.provider.UserRepository
import app.di.ComponentProvider
import app.branding.SelectedCardProvider
import app.theme.settings.ThemeStateHolder
import app.transform.FlowProducer
import app.ui.map.SyncState
import app.ui3.transformFlow
import user.Session
import work.result.Loading as ChargesFlowCollector
import work.result.Success
import java.util.Optional
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class BrandingViewModel(
    savedStateHandle: SavedStateHandle,
    val brandingRepo: ThemeStateHolder,
    session: Session,
    componentProvider: ComponentProvider
) : ViewModel() {
    /**
     * Copies the holder's value once at construction, so later theme changes do not reach this
     * state through this line.
     */
    val primaryColor = mutableStateOf(brandingRepo.themeState.value.dayNightStyle)
    val secondaryColor = mutableStateOf(brandingRepo.themeState.value.themeStyle)

    /**
     * The cast throws ClassCastException if the Session is not a SessionManager; the value is read
     * once, so a later login or logout does not change which flows are chosen below.
     */
    val isRemote = (session as SessionManager).loggedIn

    /** The theme state holder the style updates write to. */
    val themeState: ThemeStateHolder get() = brandingRepo

    /**
     * Subscribers see null until the first emission, whether signed in or out.
     */
    val themes = (if (isRemote) (componentProvider.get() as UserRepository).profileFlow else FlowProducer(null, 5)).stateIn(
        viewModelScope, SharingStarted.Eagerly, null
    )

    val selectedTheme = (if ((session as SessionManager).loggedIn) {
            val userRepo = componentProvider.get() as UserRepository
            userRepo.providerChargeCardsFlow.transformFlow(SelectedCardProvider(userRepo, 18))
        } else {
            // When signed out, the state holds a Success wrapping an empty Optional.
            FlowProducer(Success(Optional.ofNullable(null)), 5)
        }).stateIn(
        viewModelScope, SharingStarted.Eagerly, ChargesFlowCollector(null)
    )

    init {
        viewModelScope.launch(block = StyleFlowCollector(this, null))
    }

    val menuState = SyncState().also { state ->
        state.onSelectPrimary = StyleUpdater(
            this,
            0
        )
        // Same updater type as above; only the second argument, 1 here and 0 above, tells the
        // secondary selection from the primary.
        state.onSelectSecondary = StyleUpdater(
            this,
            1
        )
        state.primaryColor = primaryColor
        state.secondaryColor = secondaryColor
    }

    /** The brandings of the providers the signed-in user has cards with; null when signed out. */
    val cardThemes: StateFlow<ImmutableList<ChargeCard>?> =
        (if (isRemote) (componentProvider.get() as UserRepository).vendors.map { providers -> providers.map(::ChargeCard).toImmutableList() } else flowOf(null))
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The provider of the signed-in user's default charging card; none when signed out. */
    val defaultCardProvider: StateFlow<ChargeCardProvider> =
        (if (isRemote) {
            val userRepo = componentProvider.get() as UserRepository
            // combine emits only after both flows have emitted, so until then the value is
            // ChargeCardProvider(null). Example: cards with ids a and b and default id b give b's
            // provider; no match or a null card list gives ChargeCardProvider(null).
            combine(userRepo.providerChargeCardsFlow, userRepo.defaultChargingCardId) { cards, cardId ->
                ChargeCardProvider(cards.value?.firstOrNull { it.chargingCard.id == cardId }?.provider?.let(::ChargeCard))
            }
        } else {
            flowOf(ChargeCardProvider(null))
        }).stateIn(viewModelScope, SharingStarted.Eagerly, ChargeCardProvider(null))
}
