package app.operator

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.navsupport.NavRouteSupportGraph
import app.navigation.routes.NavGraphRegistrar
import app.ui2.addDestination

object OperatorNavRegistrar : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(
        navController: NavController,
    ) {
        // The support destinations (NavGraphRegistrar case 11) are nested under NavRouteSupport;
        // navController is handed down so they can navigate.
        addDestination(NavRouteSupport.INSTANCE,
            NavRouteSupportGraph::class,
            listOf(),
            null) {
            NavGraphRegistrar(navController, 11)(this)
        }
    }
}
