package app.login

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.navigation.routes.composableScreen
import destinations.LoginDestination

object LoginNavGraphRegistrar : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(navController: NavController) {
        // Registers LoginScreen for LoginDestination under NavRouteLogin and hands it this
        // navController.
        composableScreen(NavRouteLogin, LoginDestination::class, emptyList(), null) { LoginScreen(navController) }
    }
}
