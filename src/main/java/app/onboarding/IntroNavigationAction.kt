package app.onboarding

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * The actions of the intro's registration prompt shown in [backStackEntry]: kind 0 leaves the
 * intro for the map without registering, kind 1 leaves it and goes on to the login, where the user
 * registers. Both mark the intro as shown (see [IntroNavAction]).
 */
class IntroNavigationAction(
    val backStackEntry: NavBackStackEntry,
    private val viewModel: IntroViewModel,
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // IntroNavAction's index 0 goes on to the login after the map, any other only to the map.
        IntroNavAction(viewModel, navController, if (kind == 1) 0 else 1).invoke()
    }
}
