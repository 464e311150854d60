/*
 * Adds the scanner destination, keyed by NavRouteScanner and NavRouteScannerGraph, to a navigation
 * graph that is being built.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.navigation.routes.NavGraphRegistrar
import app.ui2.addDestination
import app.scanner.NavRouteScannerGraph
import app.scanner.impl.NavRouteScanner

/**
 * Registers the QR code scanner (NavGraphRegistrar case 9).
 */
object ScannerGraphRegistrar : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(navController: NavController) {
        // The NavController reaches the scanner only through this NavGraphRegistrar, which is
        // paired with case 9.
        addDestination(NavRouteScanner, NavRouteScannerGraph::class, emptyList(), null, NavGraphRegistrar(navController, 9))
    }
}
