package app.ui2

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.checkout.CustomerFormViewModel
import app.createcontract.registration.ContractSelectionScreen
import app.createcontract.registration.ProviderSearchRoute
import app.createcontract.registration.RegistrationViewModel
import app.screen2.StationViewModel
import app.syletec.preview.CheckoutViewModel
import app.ui.components.bridge
import app.ui4.UserProfile

/*
 * Compiled-form entries of the registration step screens, under the class names the restart
 * lambdas (app.home.ComposeLambda) call them by: navigation controller, the step's entry, the
 * registration graph's entry, the registration view model, the step's view model, then composer
 * and changed. Each runs the plain screen with the view models it was given.
 */

object SearchRouteKt {

    /** Contract offers of the chosen provider (NavRouteContractSelection). */
    @JvmStatic
    fun UserProfileRoute(
        navController: NavController, entry: NavBackStackEntry, graphEntry: NavBackStackEntry,
        viewModel: RegistrationViewModel, userProfile: UserProfile, composer: Composer, changed: Int,
    ) = bridge(composer) { ContractSelectionScreen(navController, entry, graphEntry, viewModel, userProfile) }
}

object CheckoutScreenKt {

    /** Charging cards and addresses of the registration (NavRouteOrderCards): [CheckoutDestination]. */
    @JvmStatic
    fun CheckoutRoute(
        navController: NavController, entry: NavBackStackEntry, graphEntry: NavBackStackEntry,
        viewModel: RegistrationViewModel, checkoutViewModel: CheckoutViewModel, composer: Composer, changed: Int,
    ) = bridge(composer) { CheckoutDestination(navController, entry, graphEntry, viewModel, checkoutViewModel) }

    /** Provider search of the registration (NavRouteProvider). */
    @JvmStatic
    fun StationRoute(
        navController: NavController, entry: NavBackStackEntry, graphEntry: NavBackStackEntry,
        viewModel: RegistrationViewModel, stationViewModel: StationViewModel, composer: Composer, changed: Int,
    ) = bridge(composer) { ProviderSearchRoute(navController, entry, graphEntry, viewModel, stationViewModel) }
}

object PriceScreensKt {

    /** Personal data of the registration (NavRoutePersonalData): [CustomerScreen]. */
    @JvmStatic
    fun CustomerFormRoute(
        navController: NavController, entry: NavBackStackEntry, graphEntry: NavBackStackEntry,
        viewModel: RegistrationViewModel, formViewModel: CustomerFormViewModel, composer: Composer, changed: Int,
    ) = bridge(composer) { CustomerScreen(navController, entry, graphEntry, viewModel, formViewModel) }
}
