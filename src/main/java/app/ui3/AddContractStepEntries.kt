package app.ui3

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.checkout.CustomerFormViewModel
import app.onboarding.screens.ContractCreationViewModel
import app.screen2.StationViewModel
import app.syletec.preview.CheckoutViewModel
import app.ui.components.bridge
import app.ui4.UserProfile
import createcontract.addcontract.nav.AddContractOrderCardsScreen
import createcontract.addcontract.nav.AddContractPersonalDataScreen
import createcontract.addcontract.nav.AddContractViewModel
import app.addcontract.AddContractViewModel as ContractSummaryViewModel

/*
 * Compiled-form entries of the add-contract step screens, under the class names the restart
 * lambdas (app.home.ComposeLambda) call them by: navigation controller, the step's entry, the
 * flow's graph entry, the flow's view model, the step's view model, then composer and changed.
 * Each runs the plain screen with the view models it was given.
 */

object NavRouteUtils {

    /** Offers of the chosen provider (NavRouteContractSelection): [ScreenContent]. */
    @JvmStatic
    fun UserProfileRoute(
        navController: NavController, entry: NavBackStackEntry, graphEntry: NavBackStackEntry,
        viewModel: AddContractViewModel, userProfile: UserProfile, composer: Composer, changed: Int,
    ) = bridge(composer) { ScreenContent(navController, entry, graphEntry, viewModel, userProfile) }

    /** Provider search of the add-contract flow (AddContractProviderRoute): [SearchRoute]. */
    @JvmStatic
    fun StationRoute(
        navController: NavController, entry: NavBackStackEntry, graphEntry: NavBackStackEntry,
        viewModel: AddContractViewModel, stationViewModel: StationViewModel, composer: Composer, changed: Int,
    ) = bridge(composer) { SearchRoute(navController, entry, graphEntry, viewModel, stationViewModel) }
}

object ScreenComposables {

    /** Summary of a contract for a new customer (NewCustomerSummaryRoute): [AddContractScreen]. */
    @JvmStatic
    fun ContractCreationRoute(
        navController: NavController, entry: NavBackStackEntry, graphEntry: NavBackStackEntry,
        viewModel: AddContractViewModel, contractViewModel: ContractCreationViewModel, composer: Composer, changed: Int,
    ) = bridge(composer) { AddContractScreen(navController as NavHostController, entry, graphEntry, viewModel, contractViewModel) }
}

object AddContractScreenKt {

    /** Personal data of the new contract (NavRoutePersonalData of the add-contract flow). */
    @JvmStatic
    fun CustomerFormRoute(
        navController: NavController, entry: NavBackStackEntry, graphEntry: NavBackStackEntry,
        viewModel: AddContractViewModel, formViewModel: CustomerFormViewModel, composer: Composer, changed: Int,
    ) = bridge(composer) { AddContractPersonalDataScreen(navController, entry, graphEntry, viewModel, formViewModel) }
}

object CustomerFormScreen {

    /** Charging cards and addresses of the new contract (NavRouteOrderCards of the add-contract flow). */
    @JvmStatic
    fun CheckoutRoute(
        navController: NavController, entry: NavBackStackEntry, graphEntry: NavBackStackEntry,
        viewModel: AddContractViewModel, checkoutViewModel: CheckoutViewModel, composer: Composer, changed: Int,
    ) = bridge(composer) { AddContractOrderCardsScreen(navController, entry, graphEntry, viewModel, checkoutViewModel) }
}

object PaymentContractKt {

    /** Summary of a contract for an existing customer (AddContractSummaryRoute): [PaymentContractScreen]. */
    @JvmStatic
    fun StepRoute(
        navController: NavController, entry: NavBackStackEntry, graphEntry: NavBackStackEntry,
        viewModel: AddContractViewModel, summaryViewModel: ContractSummaryViewModel, composer: Composer, changed: Int,
    ) = bridge(composer) { PaymentContractScreen(navController, entry, graphEntry, viewModel, summaryViewModel) }
}
