package app.navigation.routes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.provider.UserRepository
import work.result.Loading as InitialState
import app.di.ComponentProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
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
        if (it) (gateway.get() as UserRepository).chargingCardsFlow else flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), null)

    fun refreshCards() {
        // Reads the session directly because isNotAnonymous only updates while something
        // subscribes to it.
        if (session.readOnlyState.value !is User) return
        viewModelScope.launch {
            (gateway.get() as UserRepository).syncProfile()
        }
    }
}
