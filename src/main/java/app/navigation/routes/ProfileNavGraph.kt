package app.navigation.routes

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import common.addDestination
import deeplink.NavGraphContributor
import destinations.NavRouteProfile

object ProfileNavGraph : NavGraphContributor
{
    override fun NavGraphBuilder.registerRoutes(navController: NavController) {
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
