package app.bindings

import androidx.navigation.NavController
import cards.CardsRoute
import app.filter4.NavRouteOperators
import app.filter4.NavRouteTariffs
import app.navigation.routes2.NavRouteRegistrationGraph
import screens.ScreenComposables

/**
 * Navigation callback; [kind] selects the navigation step to perform.
 */
class NavigationAction(
    val navigator: NavController,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Several kinds share a branch: 0 and 1 pass the registration graph class, 2, 3 and 6 call
        // e(), and any unlisted kind opens ScreenComposables.
        when(kind) {
            0, 1 -> navigator.f(NavRouteRegistrationGraph::class)
            2, 3, 6 -> navigator.e()
            4 -> navigator.navigate(NavRouteOperators)
            5 -> navigator.navigate(NavRouteTariffs)
            7 -> navigator.navigate(NavRouteRegistrationGraph)
            8 -> navigator.navigate(CardsRoute)
            else -> navigator.navigate(ScreenComposables)
        }
    }
}
