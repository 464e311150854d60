package app.navigation.routes

import X2.n_2
import androidx.navigation.NavGraphBuilder
import common.addDestination
import deeplink.NavGraphContributor
import destinations.NavRouteProfile

object ProfileNavGraph : NavGraphContributor
{
    override fun NavGraphBuilder.registerRoutes(navController: n_2) {
        // Registers one destination for NavRouteProfile, whose content is ProfileRouteContent at
        // index 0.
        addDestination(
            NavRouteProfileRoute,
            NavRouteProfile::class,
            emptyList(),
            null,
            ProfileRouteContent(navController, 0),
        )
    }
}
