package app.list.ui

import androidx.lifecycle.ViewModel
import app.charging.provider.UserRepository
import accountdata.ProfileRepository
import app.ui.map.NodeSetter

class UserViewModel(val userRepo: UserRepository) : ViewModel() {
    val loadingState = NodeSetter.mutableStateOf(false)
    /**
     * userRepo must also be a ProfileRepository, or construction throws.
     */
    val userState = (userRepo as ProfileRepository).userState
}
