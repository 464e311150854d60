/*
 * Adds the address-list destination to the navigation graph. The destination is keyed by
 * NavRouteAddressListAuth.INSTANCE with the NavRouteAddress type and no arguments, and a
 * NavGraphRegistrar bound to the controller builds its content.
 */
package app.address

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.address.nav.NavRouteAddress
import app.deeplink.DeepLinkRegistrar
import app.navigation.routes.NavGraphRegistrar
import app.ui2.addDestination

object AddressNavRegistrar : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(
        navController: NavController
    ) {
        addDestination(
            NavRouteAddressListAuth.INSTANCE,
            NavRouteAddress::class, emptyList(), null,
        ) {
            NavGraphRegistrar(navController, 19)(this)
        }
    }
}
