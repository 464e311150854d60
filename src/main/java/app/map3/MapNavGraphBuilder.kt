package app.map3

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import app.deeplink.DeepLinks
import app.deeplink.MapRouteRegistrar
import app.navigation.map.NavRouteMapGraph
import app.ui.map.DestinationContent
import app.ui2.addDestination

object MapNavGraphBuilder: MapRouteRegistrar {
    override fun NavGraphBuilder.addRoute(navController: NavController) {
        // Registers one map destination for both its default route and deep links matching the
        // station map URI.
        addDestination(
            NavRouteMap(),
            NavRouteMapGraph::class,
            listOf(navDeepLink { uriPattern = DeepLinks.stationMapUri.toString() }),
            null,
            DestinationContent(navController, 25)
        )
    }
}
