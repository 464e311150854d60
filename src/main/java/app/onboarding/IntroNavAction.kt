package app.onboarding

import J5.U4_2
import X2.E_2
import androidx.navigation.NavController
import app.destinations.NextDestination
import app.screens.EmptyState
import app.navigation.map.NavRouteMapGraph

/**
 * Index 0 also moves on to NextDestination after leaving the intro; any other index only leaves
 * it.
 */
class IntroNavAction(private val viewModel: IntroViewModel, private val navController: NavController, private val index: Int) :
    Function0<Unit> {

    override operator fun invoke() {
        when (index) {
            0 -> {
                // Set before navigating, so the intro counts as shown even if a navigate call
                // throws.
                viewModel.preferences.isIntroShown = true

                // Options that pop back to the intro route, inclusive
                val introRoute = EmptyState::class
                // Because the pop includes the intro entry itself, back from the map graph cannot
                // return to it.
                val options = E_2(false, false, b3.f_2.b(U4_2.h(introRoute)), true, false, -1, -1)
                options.h = introRoute
                n_2.d(navController, NavRouteMapGraph(null), options, 4)
                // Pushed on top of the map graph with no options, so back from it returns to the
                // map.
                n_2.d(navController, NextDestination, null, 6)
            }
            else -> {
                viewModel.preferences.isIntroShown = true

                // Options that pop back to the intro route, inclusive
                val introRoute = EmptyState::class
                val options = E_2(false, false, b3.f_2.b(U4_2.h(introRoute)), true, false, -1, -1)
                options.h = introRoute
                n_2.d(navController, NavRouteMapGraph(null), options, 4)
            }
        }
    }
}
