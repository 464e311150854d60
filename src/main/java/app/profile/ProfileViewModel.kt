package app.profile

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import accountdata.ProfileRepository
import app.charging.provider.UserRepository
import app.charging4.Profile
import app.charging4.Salutation
import app.defaults.InitialValueLambda
import app.ui2.SavedStateDelegates.savedValue
import app.ui2.SavedStateDelegates.savedTextField as textFieldState
import app.state.savedNullableState as saveableState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import work.result.ScreenState
import user.Session

class ProfileViewModel(
    val session: Session,
    val userRepo: UserRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * userRepo must be a ProfileRepository; any other implementation throws a ClassCastException
     * when the view model is built.
     */
    val profileFlow = (userRepo as ProfileRepository).customerFlow

    var salutation: Salutation? by saveableState(savedStateHandle, InitialValueLambda(6))
    var firstName: TextFieldValue by textFieldState(savedStateHandle)
    var lastName: TextFieldValue by textFieldState(savedStateHandle)

    val firstNameState = derivedStateOf(ProfileStateGetter(this, 0))
    val lastNameState = derivedStateOf(ProfileStateGetter(this, 1))
    val profileState = mutableStateOf<Profile?>(null)
    val hasNameChanged = derivedStateOf(ProfileStateGetter(this, 2))
    val hasSalutationChanged = derivedStateOf(ProfileStateGetter(this, 3))

    /**
     * This lives in SavedStateHandle so the one-time load is skipped after process recreation.
     */
    var isInitialized: Boolean by savedValue(savedStateHandle, false)

    /**
     * The init block must stay below the property declarations, because the launched load writes
     * profileState and the form fields and may start right away.
     */
    init {
        viewModelScope.launch(block = ProfileLoadLambda(this))
    }

    /** The stored profile as the "my data" overview shows it. */
    val profile: StateFlow<ScreenState<Profile>> get() = userRepo.profileFlow

    /** Loads the profile from the backend again (the overview's retry). */
    fun retry() {
        viewModelScope.launch { runCatching { userRepo.syncProfile() } }
    }

    /**
     * Sends the edited name and salutation (PATCH users/self), keeps the answer as the loaded
     * profile, so nothing counts as changed any more, and schedules a profile sync.
     */
    suspend fun updateProfile() {
        profileState.value = userRepo.patchUser(firstName.text, lastName.text, salutation)
        userRepo.scheduleProfileSync()
    }
}
