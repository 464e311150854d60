/*
 * Holds a loading flag that starts false, plus the repository's user state, read once; the
 * repository must be a ProfileRepository.
 */
package app.list.ui

import androidx.lifecycle.ViewModel
import app.charging.provider.UserRepository
import accountdata.ProfileRepository
import androidx.compose.runtime.mutableStateOf

class UserViewModel(val userRepo: UserRepository) : ViewModel() {
    val loadingState = mutableStateOf(false)
    val userState = (userRepo as ProfileRepository).userState
}
