package app.transactions2

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import androidx.navigation.compose.composable as addDestination

object TransactionsNavigation : DeepLinkRegistrar {

    override fun NavGraphBuilder.register(
        navController: NavController,
    ) {
        // Opening details pushes a new route that carries only the transaction id, so the auth
        // screen stays on the back stack beneath it.
        addDestination<TransactionsAuthRoute> { _ ->
            TransactionsAuthScreen(
                showTransactionDetails = { id ->
                    navController.navigate(NavRouteTransactionsAuthDetails(transactionId = id))
                },
            )
        }
    }
}
