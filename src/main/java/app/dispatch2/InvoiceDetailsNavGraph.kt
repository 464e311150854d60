/*
 * Registers invoice details in a navigation graph: the NavGraphBuilder extension register passes
 * NavRouteInvoice.INSTANCE and InvoiceDetailsRoute to addDestination, with a NavGraphRegistrar
 * wrapping the caller's NavController.
 */
package app.dispatch2

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.transactions.InvoiceDetailsRoute
import app.navigation.routes.NavGraphRegistrar
import app.ui2.addDestination

/**
 * deklariert nav-graph f√ºr invoice details
 */
object InvoiceDetailsNavGraph : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(
        navController: NavController,
    ) {
        addDestination(NavRouteInvoice.INSTANCE, InvoiceDetailsRoute::class, emptyList(), null, NavGraphRegistrar(navController, 13))
    }
}
