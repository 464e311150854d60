package app.charging.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkGraph
import app.stationdetail.nav.NavRouteChargingGraph
import app.ui2.addDestination

object ChargingNavGraph : DeepLinkGraph {

    override fun NavGraphBuilder.addGraph(navController: NavController) {
        // The same controller is handed to navRoutes, so every charging route is built against it.
        addDestination(
            NavRouteChargePointSelection,
            NavRouteChargingGraph::class,
            emptyList(),
            null,
            navRoutes(navController),
        )
    }


}
