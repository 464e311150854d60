/*
 * Exposes userState from the repository cast to ProfileRepository; a repository of another type
 * throws during construction.
 */
package userlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import accountdata.ProfileRepository
import app.charging.provider.UserRepository

class UserListViewModel(
    userRepo: UserRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val userState =
        (userRepo as ProfileRepository).userState
}
