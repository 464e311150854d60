package app.navigation.routes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.provider.UserRepository
import work.result.Loading as InitialState
import app.di.ComponentProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import app.charging4.DocumentToAccept
import app.charging4.Profile
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import user.Session
import user.User

@OptIn(ExperimentalCoroutinesApi::class)
class ChargeCardViewModel(
    private val session: Session,
    private val gateway: ComponentProvider,
) : ViewModel() {

    /**
     * Starts as false, so every source below emits null until the session's first value is mapped.
     * The 2000 ms grace period keeps the upstream running across short gaps with no subscriber.
     */
    private val isNotAnonymous = session.readOnlyState
        .map { it is User }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), false)

    // Each source is only followed while a user is signed in; otherwise it emits null.
    val ordersFlow = isNotAnonymous.flatMapLatest {
        // flatMapLatest cancels the previous source when sign-in state changes, so signing out
        // stops the old collection at once.
        if (it) (gateway.get() as UserRepository).profileFlow else flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), InitialState(null))

    val linksFlow = isNotAnonymous.flatMapLatest {
        if (it) (gateway.get() as UserRepository).providerChargeCardsFlow else flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), InitialState(null))

    val summaryFlow = isNotAnonymous.flatMapLatest {
        if (it) (gateway.get() as UserRepository).defaultChargingCardId else flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), null)

    // The profile screen's view of the sources above.

    /** Whether a user is signed in (false until the session's first value is mapped). */
    val loggedIn: StateFlow<Boolean> get() = isNotAnonymous

    /** The signed-in user's profile, null while signed out. */
    val profile get() = ordersFlow

    /** The signed-in user's charging cards with their providers, null while signed out. */
    val chargingCards get() = linksFlow

    /** Documents the user still has to accept, over all customers of the profile. */
    val unacceptedDocuments: StateFlow<List<DocumentToAccept>> = ordersFlow
        .map { state -> (state?.data as Profile?)?.customers?.flatMap { it.pendingDocumentAcceptances }.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), emptyList())

    /** The card the tiles mark as selected: the user's default charging card (null while none is stored). */
    val selectedCardId: StateFlow<String?> get() = summaryFlow

    /** Reloads the profile and the cards. */
    fun refresh() = refreshCards()

    /** Signs the user out. */
    fun logout() = session.logout()

    fun refreshCards() {
        // Reads the session directly because isNotAnonymous only updates while something
        // subscribes to it.
        if (session.readOnlyState.value !is User) return
        viewModelScope.launch {
            runCatching { (gateway.get() as UserRepository).syncProfile() }
        }
    }
}
