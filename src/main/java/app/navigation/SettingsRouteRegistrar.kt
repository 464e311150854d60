/*
 * Adds the branding destination to a navigation graph, keyed by the NavRouteBrandingGraph route
 * class, with no deep links and no custom enter transition.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.navigation.branding.NavRouteBrandingGraph
import app.navigation.routes.NavGraphRegistrar
import app.ui2.addDestination

object SettingsRouteRegistrar : DeepLinkRegistrar {
    /**
     * As a NavGraphBuilder extension, this must run inside a graph-building block.
     */
    override fun NavGraphBuilder.register(
        navController: NavController
    ) {
        addDestination(
            graphItem = BrandingRoute,
            route = NavRouteBrandingGraph::class,
            deepLinks = emptyList(),
            enterTransition = null,
            destination = NavGraphRegistrar(navController, 24),
        )
    }
}
