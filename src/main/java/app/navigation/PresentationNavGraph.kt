/*
 * Adds the appearance settings destination, keyed by NavRoutePresentation and
 * NavGraphPresentation, to a navigation graph that is being built.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.navigation.routes.NavGraphRegistrar
import app.ui2.addDestination
import app.profile.presentation.NavGraphPresentation
import app.profile.presentation.NavRoutePresentation

/**
 * Registers the appearance settings (NavGraphRegistrar case 22).
 */
object PresentationNavGraph : DeepLinkRegistrar {
    /**
     * Because it is an extension on NavGraphBuilder, this can only be called inside a graph
     * builder block.
     */
    override fun NavGraphBuilder.register(navController: NavController) {
        addDestination(NavRoutePresentation, NavGraphPresentation::class, emptyList(), null, NavGraphRegistrar(navController, 22))
    }
}
