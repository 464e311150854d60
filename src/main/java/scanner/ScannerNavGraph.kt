/*
 * Registers a nested graph under the ScannerGraph route that starts at ScannerRoute, with no type
 * map, no deep links and null transitions; NavigationContent, given the controller and 20, adds
 * its destinations.
 */
package scanner

import app.deeplink.DeepLinkRegistrar
import app.navigation.routes.NavGraphRegistrar as NavigationContent
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import scan.ScannerGraph
import scan.ScannerRoute

object ScannerNavGraph : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(navController: NavController) {
        navigation(
            ScannerRoute::class,
            ScannerGraph::class,
            emptyMap(),
            emptyList(),
            null,
            null, null, null, null,
            NavigationContent(navController, 20)
        )
    }
}
