/*
 * Finishes onboarding. It records in IntroPreferences that the intro was shown, then replaces the
 * intro graph with the map graph. When index is 0, it also opens NextDestination on top of the
 * map. The flag is set before any navigation, so it is stored even if a navigate call fails.
 */
package app.onboarding

import androidx.navigation.NavController
import androidx.navigation.navOptions
import login.NavRouteLoginGraph as NextDestination
import intrograph.NavRouteIntroGraph as EmptyState
import app.navigation.map.NavRouteMapGraph

class IntroNavAction(private val viewModel: IntroViewModel, private val navController: NavController, private val index: Int) :
    Function0<Unit> {

    override operator fun invoke() {
        // Index 0 pushes NextDestination above the map, so pressing back from it returns to the
        // map and not the intro. Any other index stops at the map.
        when (index) {
            0 -> {
                viewModel.preferences.isIntroShown = true

                // Options that pop back to the intro route, inclusive
                val introRoute = EmptyState::class
                val options = navOptions { popUpTo(introRoute) { inclusive = true } }
                navController.navigate(NavRouteMapGraph(null), options)
                // This runs after the map navigation. The intro entry is already popped, and this
                // destination is stacked on the map.
                navController.navigate(NextDestination)
            }
            else -> {
                viewModel.preferences.isIntroShown = true

                // Options that pop back to the intro route, inclusive
                val introRoute = EmptyState::class
                val options = navOptions { popUpTo(introRoute) { inclusive = true } }
                navController.navigate(NavRouteMapGraph(null), options)
            }
        }
    }
}
