package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.ActionCallbacks
import app.navigation.branding.NavRouteBrandingGraph
import app.navigation.routes.NavGraphRegistrar
import app.ui2.addDestination

object SettingsRouteRegistrar : ActionCallbacks {
    override fun NavGraphBuilder.addRoutes(
        navController: NavController
    ) {
        // BrandingRoute is registered with an empty predicate list, and navController is passed
        // through to the callbacks.
        addDestination(
            route = BrandingRoute,
            routeGraph = NavRouteBrandingGraph::class,
            predicates = emptyList(),
            callbacks = NavGraphRegistrar(navController = navController),
        )
    }
}
