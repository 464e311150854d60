package app.filter4

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import deeplink.DeepLinkRegistrar
import app.navigation.routes.NavGraphRegistrar
import routes.FilterRoute
import shared.addDestination

object FilterNavGraphBuilder : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(navController: NavController) {
        // FilterRoute is registered with an empty list and a null argument. The registrar gets the
        // same navController.
        addDestination(this, FilterDestination, FilterRoute::class, emptyList(), null, NavGraphRegistrar(navController, 18))
    }
}
