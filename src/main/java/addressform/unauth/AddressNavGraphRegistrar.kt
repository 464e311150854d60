/*
 * Adds a nested address graph, keyed by AddressGraphRoute and starting at the list destination,
 * that holds the list screen and the form screen.
 */
package addressform.unauth

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.deeplink.DeepLinkRegistrar
import app.ui2.addDestination as nestedGraph
import addressform.unauth.NavRouteAddressListUnauth as AddressNavDestination
import navroutes.AddressGraphRoute

object AddressNavGraphRegistrar : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(navController: NavController) {
        nestedGraph(AddressNavDestination, AddressGraphRoute::class, emptyList(), null) {
            composable<AddressNavDestination> {
                AddressListScreen(navController, it)
            }
            // Each destination receives its own back stack entry as it.
            composable<AddressNavKey> {
                AddressFormScreen(navController, it)
            }
        }
    }
}
