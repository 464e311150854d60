/*
 * Registers the login screen in the navigation graph as one destination for NavRouteLogin with no
 * arguments. Its content adds no deep links and renders LoginScreen with the nav controller and
 * back-stack entry, forwarding the composer and change flags.
 */
package app.login

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.ui2.addDeepLinks
import app.ui2.addDestination as composableScreen
import login.NavRouteLoginGraph as LoginDestination

object LoginNavGraphRegistrar : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(navController: NavController) {
        composableScreen(NavRouteLogin.INSTANCE, LoginDestination::class, emptyList(), null) {
            addDeepLinks(NavRouteLogin::class, emptyList()) { _, entry, composer, changed ->
                LoginScreen(navController, entry, null, composer, changed)
            }
        }
    }
}
