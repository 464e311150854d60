package app.ui2

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.checkout.CustomerFormViewModel
import app.createcontract.registration.RegistrationViewModel
import app.invoice.compose.PelraDorViewModel
import app.syletec.preview.CheckoutViewModel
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

/*
 * Entries of the registration screens for the registration graph's dispatcher
 * (app.createcontract.registration.NavComposables): (navController, backStackEntry, the graph's back
 * stack entry, the screen's view models or null for the defaults, composer, changed). The third
 * parameter keeps the name the dispatcher passes it under.
 */

/** Personal data (NavRoutePersonalData). */
internal fun CustomerScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    customerViewModel: NavBackStackEntry,
    registrationViewModel: RegistrationViewModel?,
    customerFormViewModel: CustomerFormViewModel?,
    composer: Composer,
    changed: Int,
) {
    bridge(composer) {
        CustomerScreen(
            navController, backStackEntry, customerViewModel,
            registrationViewModel ?: hiltViewModel(customerViewModel),
            customerFormViewModel ?: hiltViewModel(),
        )
    }
}

/** Order cards (NavRouteOrderCards). */
internal fun CheckoutDestination(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    selectProviderViewModel: NavBackStackEntry,
    registrationViewModel: RegistrationViewModel?,
    checkoutViewModel: CheckoutViewModel?,
    composer: Composer,
    changed: Int,
) {
    bridge(composer) {
        CheckoutDestination(
            navController, backStackEntry, selectProviderViewModel,
            registrationViewModel ?: hiltViewModel(selectProviderViewModel),
            checkoutViewModel ?: hiltViewModel(),
        )
    }
}

/** Payment method selection (NavRoutePaymentMethodSelection). */
internal fun PaymentScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    paymentViewModel: NavBackStackEntry,
    registrationViewModel: RegistrationViewModel?,
    pelraDorViewModel: PelraDorViewModel?,
    composer: Composer,
    changed: Int,
) {
    bridge(composer) {
        PaymentScreen(
            navController, backStackEntry, paymentViewModel,
            registrationViewModel ?: hiltViewModel(paymentViewModel),
            pelraDorViewModel ?: hiltViewModel(),
        )
    }
}
