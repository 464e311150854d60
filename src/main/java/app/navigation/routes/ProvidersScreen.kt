package app.navigation.routes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.browser.rememberCustomTabLauncher
import app.charging4.Customer
import app.screen.SessionViewModel
import app.ui2.CustomersScreen
import kotlinx.collections.immutable.ImmutableList

/**
 * The providers the user is a customer of (NavRouteProvidersRoute): the first commit's
 * CustomersScreen over SessionViewModel's customers; per provider its logo, legal documents,
 * documents still to accept and the card order link (app.screen.ProviderDetailsContent).
 * Links open in a custom tab (UrlCallback); a document to accept opens its acceptance screen.
 */
@Composable
fun ProvidersScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: SessionViewModel = hiltViewModel(),
) {
    val customers by viewModel.state.collectAsStateWithLifecycle()
    val customTabLauncher = rememberCustomTabLauncher()
    @Suppress("UNCHECKED_CAST")
    CustomersScreen(
        onNavigateUp = { navController.navigateUp() },
        customers = customers as ImmutableList<Customer>,
        onOpenUrl = UrlCallback(customTabLauncher, 0),
        acceptTermsOfService = LifecycleValueAction(backStackEntry, navController, 1),
    )
}
