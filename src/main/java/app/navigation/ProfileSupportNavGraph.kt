/*
 * Adds one destination, keyed by NavRouteProfileSupport and NavRouteProfileSupportGraph, to a
 * navigation graph that is being built.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.navigation.routes.NavGraphRegistrar
import app.ui2.addDestination
import app.support.NavRouteProfileSupportGraph
import app.support.impl.profile.NavRouteProfileSupport

/**
 * Registers the support reached from the profile (NavGraphRegistrar case 3).
 */
object ProfileSupportNavGraph : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(navController: NavController) {
        // Apart from an empty list and null, the NavController is passed in only through
        // NavGraphRegistrar case 3.
        addDestination(NavRouteProfileSupport, NavRouteProfileSupportGraph::class, emptyList(), null, NavGraphRegistrar(navController, 3))
    }
}
