/*
 * Singleton that adds one destination to a NavGraphBuilder when its register extension is called.
 * It passes addDestination NavRouteProfileRoute.INSTANCE, the NavRouteProfileGraph class, an empty
 * list, null, and a NavGraphRegistrar built from the given controller with index 0.
 */
package app.navigation.routes

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.ui2.addDestination
import profile.NavRouteProfileGraph

object ProfileNavGraph : DeepLinkRegistrar
{
    override fun NavGraphBuilder.register(navController: NavController) {
        // Registers the profile graph; its destinations come from NavGraphRegistrar case 0.
        addDestination(
            NavRouteProfileRoute.INSTANCE,
            NavRouteProfileGraph::class,
            emptyList(),
            null,
            NavGraphRegistrar(navController, 0),
        )
    }
}
