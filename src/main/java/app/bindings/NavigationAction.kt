package app.bindings

import androidx.navigation.NavController
import profile.NavRouteProfileGraph
import app.filter4.NavRouteOperators
import app.filter4.NavRouteTariffs
import app.navigation.routes2.NavRouteRegistrationGraph
import app.scanner.NavRouteScannerGraph
import app.navigation.routes.f

/**
 * Navigation callback; [kind] selects the navigation step to perform.
 */
class NavigationAction(
    val navigator: NavController,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Several kinds share a branch: 0 and 1 pop the registration graph, 2, 3 and 6 navigate
        // up, and any unlisted kind opens NavRouteScannerGraph.
        when(kind) {
            0, 1 -> navigator.f(NavRouteRegistrationGraph::class)
            2, 3, 6 -> navigator.navigateUp()
            4 -> navigator.navigate(NavRouteOperators.INSTANCE)
            5 -> navigator.navigate(NavRouteTariffs.INSTANCE)
            7 -> navigator.navigate(NavRouteRegistrationGraph.INSTANCE)
            8 -> navigator.navigate(NavRouteProfileGraph)
            else -> navigator.navigate(NavRouteScannerGraph)
        }
    }
}
