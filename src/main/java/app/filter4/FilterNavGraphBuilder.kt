package app.filter4

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.filter.NavRouteFilterGraph
import app.navigation.routes.NavGraphRegistrar
import app.ui2.addDestination

object FilterNavGraphBuilder : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(navController: NavController) {
        // NavRouteFilterGraph is registered with an empty list and a null argument. The registrar gets the
        // same navController.
        addDestination(NavRouteFilter.INSTANCE, NavRouteFilterGraph::class, emptyList(), null, NavGraphRegistrar(navController, 18))
    }
}
