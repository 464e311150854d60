package app.charging.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.navigation.routes.NavGraphRegistrar
import app.stationdetail.nav.NavRouteChargingGraph
import app.ui2.addDestination

object ChargingNavGraph : DeepLinkRegistrar {

    override fun NavGraphBuilder.register(navController: NavController) {
        // The same controller is handed to NavGraphRegistrar, so every charging route is built
        // against it.
        addDestination(
            ChargePointSelectionRoute,
            NavRouteChargingGraph::class,
            emptyList(),
            null,
            NavGraphRegistrar(navController, 27),
        )
    }


}
