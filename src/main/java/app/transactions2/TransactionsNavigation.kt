package app.transactions2

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.navigation.routes.NavGraphRegistrar
import app.transactions.NavRouteTransactionsAuthGraph
import app.ui2.addDestination

object TransactionsNavigation : DeepLinkRegistrar {

    override fun NavGraphBuilder.register(
        navController: NavController,
    ) {
        // The transactions graph (as the invoices' one): the list, its details (which carry only the
        // transaction id, so the list stays on the back stack beneath them) and its filter, added by
        // NavGraphRegistrar.
        addDestination(TransactionsAuthRoute.INSTANCE, NavRouteTransactionsAuthGraph::class, emptyList(), null, NavGraphRegistrar(navController, 14))
    }
}
