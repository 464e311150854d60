package app.ui2

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.contracts.ContractsViewModel
import app.screens.UserProfileViewModel
import app.ui.components.bridge

/*
 * Compiled-form entries of this package's route screens, in the argument order the navigation
 * dispatchers pass them (navController, view model or null for the default, composer, changed);
 * each runs the plain composable through the bridge of the project guide.
 */

/** The charging cards screen (NavRouteChargingCards). */
fun CardChargesRoute(navController: NavController, viewModel: UserProfileViewModel?, composer: Composer, changed: Int) {
    bridge(composer) { CardChargesRoute.showCharges(navController, viewModel ?: hiltViewModel()) }
}

/** The contracts list (NavRouteContractsRoute). */
fun RefreshableScreen(navController: NavController, viewModel: ContractsViewModel?, composer: Composer, changed: Int) {
    bridge(composer) { RefreshableScreen(navController, viewModel ?: hiltViewModel()) }
}
