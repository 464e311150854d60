package app.transactions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.energy.TransactionScreen
import app.screens.ScreenNavigationHandler
import app.transactions.unauth.LifecycleStartAction

/**
 * The details of one transaction of the signed-in user (NavRouteTransactionsAuthDetails), in the
 * screen the guest details use: the station opens from the map row, an invoice from its row.
 */
@Composable
fun TransactionDetailsScreen(
    navController: NavController,
    viewModel: TransactionSearchViewModel = hiltViewModel(),
) {
    val state = viewModel.transactionState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    TransactionScreen(
        state.value,
        null,
        remember(navController) { { navController.navigateUp(); Unit } },
        viewModel::refresh,
        remember(state, lifecycleOwner, navController) { LifecycleStartAction(state, lifecycleOwner, navController) },
        remember(lifecycleOwner, navController) { ScreenNavigationHandler(lifecycleOwner, navController, 2) },
    )
}
