/*
 * Registers the unauthenticated transactions section as a nested navigation graph keyed by
 * TransactionUnauthRoute.
 */
package app.transactions.unauth

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import app.deeplink.DeepLinkRegistrar
import app.transactions.NavRouteTransactionsUnauthGraph as TransactionUnauthRoute
import app.transactions.unauth.TransactionsUnauthRoute as UnauthTransactionsRoute

object UnauthTransactionsNavGraph : DeepLinkRegistrar {

    override fun NavGraphBuilder.register(
        navController: NavController
    ) {

        // Entering the graph opens UnauthTransactionsRoute first. Its destinations come from
        // unauthTransactionsDestinations, which receives the controller for navigating between
        // them.
        navigation<TransactionUnauthRoute>(
            startDestination = UnauthTransactionsRoute,
        ) {
            unauthTransactionsDestinations(navController)
        }

    }

}
