package app.transactions.unauth

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import app.deeplink.DeepLinkGraph
import app.transactions.TransactionUnauthRoute

object UnauthTransactionsNavGraph : DeepLinkGraph {

    override fun install(
        builder: NavGraphBuilder,
        navController: NavController
    ) {

        // Nested graph keyed by TransactionUnauthRoute. It starts at UnauthTransactionsRoute, and
        // unauthTransactionsDestinations adds its destinations.
        builder.navigation<TransactionUnauthRoute>(
            startDestination = UnauthTransactionsRoute,
        ) {
            unauthTransactionsDestinations(navController)
        }

    }

}
