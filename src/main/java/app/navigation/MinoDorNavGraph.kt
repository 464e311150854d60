/*
 * Adds one destination, keyed by MinoDorRoute and NavRouteMinoDorGraph, to a navigation graph that
 * is being built.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.navigation.routes.NavGraphRegistrar
import app.ui2.addDestination
import app.charging5.MinoDorRoute
import app.minodor.NavRouteMinoDorGraph

/**
 * Registers the status and details of a charge process (NavGraphRegistrar case 26).
 */
object MinoDorNavGraph : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(navController: NavController) {
        // The NavController reaches this destination only through the NavGraphRegistrar, which is
        // paired with case 26.
        addDestination(MinoDorRoute, NavRouteMinoDorGraph::class, emptyList(), null, NavGraphRegistrar(navController, 26))
    }
}
