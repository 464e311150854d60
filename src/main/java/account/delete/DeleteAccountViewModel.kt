package account.delete

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue as z
import accountdata.ProfileRepository
import app.charging.provider.UserRepository
import app.ui2.SavedStateDelegates
import user.Session
import de.syletec.ladeapp.apimodel.model.DeleteUserRequestDto
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.compose.runtime.derivedStateOf
import app.ui.components.ContentSlot

class DeleteAccountViewModel(
    val session: Session, 
    val userRepo: UserRepository, 
    savedStateHandle: SavedStateHandle) : ViewModel() {

    var password: z by SavedStateDelegates.savedState(savedStateHandle)

    // derived state over the entered password
    val isPasswordEntered: State<Boolean> = derivedStateOf { password.text.isNotEmpty() }

    /** The check of the entered password (valid once it is not blank), as the form field shows it. */
    @JvmField
    val lazyField: State<ContentSlot> = derivedStateOf(StateGetterLambda(this, 2) as () -> ContentSlot)

    /**
     * The session is cleared only after the delete request returns; if the request throws, the
     * session is kept.
     */
    suspend fun deleteUser() {
        val password = this.password.text
        (userRepo as ProfileRepository).api.deleteUser(DeleteUserRequestDto(password))
        session.logout()
    }
}
