package app.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.navigation.map.NavRouteMapGraph
import kotlinx.coroutines.CoroutineScope
import user.EventItem
import user.GuestUser

class SessionCheckCoroutine(
    val repo: NavHostController,
    val sessionFlag: MutableState<Boolean>,
    val dialogState: State<EventItem>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A set flag is consumed here: that run only clears it and skips the logged-out check.
        if (sessionFlag.value) {
            sessionFlag.value = false
            return
        }
        // Navigation happens only while the session state is GuestUser; other states do
        // nothing.
        if (dialogState.value is GuestUser) {
            val route = NavRouteMapGraph(null)
            // Pops back through the route's own destination before navigating to it.
            val options = NavOptions.Builder()
                .setPopUpTo<NavRouteMapGraph>(inclusive = true)
                .build()
            repo.navigate(route, options)
        }
    }
}
