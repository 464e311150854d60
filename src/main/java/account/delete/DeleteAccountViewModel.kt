package account.delete

import E0.G_2
import E0.c_2
import F1.z
import accountdata.ProfileRepository
import app.charging.provider.UserRepository
import app.ui2.SavedStateDelegates
import user.Session
import user.impl.SessionImpl
import de.syletec.ladeapp.apimodel.model.DeleteUserRequestDto
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class DeleteAccountViewModel(
    val session: Session, 
    val userRepo: UserRepository, 
    savedStateHandle: SavedStateHandle) : ViewModel() {

    var password: z by SavedStateDelegates.savedState(savedStateHandle)

    // derived state over the entered password
    val isPasswordEntered: G_2 = c_2.i { password.a.Y.isNotEmpty() }

    /**
     * The session is cleared only after the delete request returns; if the request throws, the
     * session is kept.
     */
    suspend fun deleteUser() {
        val password = this.password.a.Y
        (userRepo as ProfileRepository).api.deleteUser(DeleteUserRequestDto(password))
        (session as SessionImpl).clear()
    }
}
