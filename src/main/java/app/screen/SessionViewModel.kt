package app.screen

import accountdata.ProfileRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.CollectAction
import app.charging.provider.UserRepository
import work.result.successValues as mapFlowToResult
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.stateIn
import user.Session
import kotlinx.coroutines.flow.SharingStarted

class SessionViewModel(session: Session, userRepo: UserRepository, savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * userRepo must be a ProfileRepository or construction throws. Collection starts eagerly in
     * viewModelScope, and state holds an empty list until the first mapped snapshot
     * arrives.
     */
    val state = CollectAction(mapFlowToResult((userRepo as ProfileRepository).profileFlow), 1).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        persistentListOf<Any?>()
    )
}
