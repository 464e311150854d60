package app.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.navigation.LadeSlots
import user.LoggedOutState
import user.SessionState

class SessionCheckCoroutine(
    val repo: NavHostController,
    val sessionFlag: MutableState<Boolean>,
    val dialogState: State<SessionState>,
) {

    suspend fun run() {
        // A set flag is consumed here: that run only clears it and skips the logged-out check.
        if (sessionFlag.value) {
            sessionFlag.value = false
            return
        }
        // Navigation happens only while the session state is LoggedOutState; other states do
        // nothing.
        if (dialogState.value is LoggedOutState) {
            val route = LadeSlots(null)
            // Pops back to the route's own destination before navigating to it.
            val options = NavOptions.Builder()
                .setPopUpTo<LadeSlots>(inclusive = false)
                .build()
            repo.navigate(route, options)
        }
    }
}
