package app.transactions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

/** Compiled-form entries of the transactions routes for the Java restart lambda RouteOverlayContent. */
object TransactionsRoutes {

    /**
     * The transactions list with the graph's shared [viewModel] (the one the filter screen also
     * uses); a tap on a transaction opens its details while [backStackEntry] is the active entry.
     */
    @JvmStatic
    fun TransactionsRoute(
        navController: NavController,
        backStackEntry: NavBackStackEntry,
        @Suppress("UNUSED_PARAMETER") navGraphBackStackEntry: NavBackStackEntry,
        viewModel: ViewModel,
        composer: Composer,
        changed: Int,
    ) {
        val block: @Composable () -> Unit = {
            TransactionsAuthScreen(
                navController,
                showTransactionDetails = { id ->
                    if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        navController.navigate(NavRouteTransactionsAuthDetails(transactionId = id))
                    }
                },
                // The Java caller passes the graph's TransactionsViewModel (internal, so typed ViewModel here).
                viewModel = viewModel as TransactionsViewModel,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }
}
