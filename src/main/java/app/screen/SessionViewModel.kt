package app.screen

import accountdata.ProfileRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.CollectAction
import app.charging.provider.UserRepository
import app.ui3.mapFlowToResult
import common.FeeCalculator
import flows.FlowLauncher
import user.Session
import kotlinx.coroutines.flow.SharingStarted

class SessionViewModel(session: Session, userRepo: UserRepository, savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * userRepo must be a ProfileRepository or construction throws. Collection starts eagerly in
     * viewModelScope, and state holds FeeCalculator.initial until the first mapped snapshot
     * arrives.
     */
    val state = FlowLauncher.stateIn(
        CollectAction(mapFlowToResult((userRepo as ProfileRepository).profileSnapshotFlow), 1),
        viewModelScope,
        SharingStarted.Eagerly,
        FeeCalculator.initial
    )
}
