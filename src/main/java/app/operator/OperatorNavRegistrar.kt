package app.operator

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.navsupport.NavRouteSupportGraph
import app.ui2.addDestination

object OperatorNavRegistrar : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(
        navController: NavController,
    ) {
        // Operator and tariff destinations are nested under NavRouteSupport with an empty list;
        // navController is handed down so they can navigate.
        addDestination(NavRouteSupport,
            NavRouteSupportGraph::class,
            listOf(),
            null) {
            addOperator(navController)
            addTariff(navController)
        }
    }
}
