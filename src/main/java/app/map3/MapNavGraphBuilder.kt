/*
 * Adds the map destination to a navigation graph with a NavRouteMap that names no station as its
 * default route.
 */
package app.map3

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import app.deeplink.DeepLinks
import app.deeplink.DeepLinkRegistrar
import app.navigation.map.NavRouteMapGraph
import app.navigation.routes.NavGraphRegistrar
import app.ui2.addDestination

object MapNavGraphBuilder: DeepLinkRegistrar {
    override fun NavGraphBuilder.register(navController: NavController) {
        addDestination(
            NavRouteMap(),
            NavRouteMapGraph::class,
            listOf(navDeepLink { uriPattern = DeepLinks.stationMapUri.toString() }),
            null,
            NavGraphRegistrar(navController, 25)
        )
    }
}
