package app.navigation.routes

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.components.bridge
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.creation.ViewModelResolver
import app.operator.OperatorViewModel
import app.ui3.getHiltViewModelFactory

/*
 * Compiled-form entries of the screens ComposableDispatcher shows (uiown convention): each takes
 * the arguments in the order the dispatcher passes them, then the composer and its change flags,
 * and runs the screen through the bridge. The nulls the dispatcher passes stand for a modifier or
 * view models left at their defaults; an argument it names after a view model is the back stack
 * entry of the nested graph, which owns the view models the graph's screens share.
 */

/** Details of one charging card (NavRouteChargingCardDetails). */
fun ChargingCardRoute(navController: NavController, viewModel: Any?, composer: Composer, changed: Int) =
    bridge(composer) { app.charging.ChargingCardRoute(navController) }

/** An updated document the user still has to accept (NavRouteUnacceptedDoc). */
fun TermsRoute(navController: NavController, backStackEntry: NavBackStackEntry, viewModel: Any?, composer: Composer, changed: Int) =
    bridge(composer) { terms.TermsScreens.TermsRoute(navController, backStackEntry) }

/** The profile overview (NavRouteProfileRoute). */
fun ProfileDetailsScreen(navController: NavController, backStackEntry: NavBackStackEntry, viewModel: Any?, composer: Composer, changed: Int) =
    bridge(composer) { ProfileRoute(navController, backStackEntry) }

/** The debug settings (NavRouteDebugSettingsRoute). */
fun DebugSettingsRoute(navController: NavController, backStackEntry: NavBackStackEntry, viewModel: Any?, composer: Composer, changed: Int) =
    bridge(composer) { DebugSettingsScreen(navController) }

/** The user's providers with their documents and contacts (NavRouteProvidersRoute). */
fun ProvidersRoute(navController: NavController, backStackEntry: NavBackStackEntry, viewModel: Any?, composer: Composer, changed: Int) =
    bridge(composer) { ProvidersScreen(navController, backStackEntry) }

/** App info and legal texts (NavRouteAppInfoRoute). */
fun legalRoute(navController: NavController, backStackEntry: NavBackStackEntry, viewModel: Any?, composer: Composer, changed: Int) =
    bridge(composer) { legal.legalRoute(navController, backStackEntry) }

/** Edit first and last name (NavRouteEditProfileNameRoute). */
fun EditNameRoute(
    navController: NavController, backStackEntry: NavBackStackEntry, modifier: Modifier?, viewModel: Any?,
    composer: Composer, changed: Int,
) = bridge(composer) { app.profile.EditNameRoute(navController, backStackEntry, modifier ?: Modifier) }

/** Edit the phone number of a customer (NavRouteEditPhone). */
fun PhoneNumberRoute(
    navController: NavController, backStackEntry: NavBackStackEntry, modifier: Modifier?, viewModel: Any?,
    composer: Composer, changed: Int,
) = bridge(composer) { app.profile.EditPhoneRoute(navController, backStackEntry, modifier ?: Modifier) }

/** Edit the salutation (NavRouteEditSalutationRoute). */
fun EditSalutationRoute(
    navController: NavController, backStackEntry: NavBackStackEntry, modifier: Modifier?, viewModel: Any?,
    composer: Composer, changed: Int,
) = bridge(composer) { app.profile.EditSalutationRoute(navController, backStackEntry, modifier ?: Modifier) }

/** Edit the company name of a customer (NavRouteEditCompanyName). */
fun CompanyEditRoute(
    navController: NavController, backStackEntry: NavBackStackEntry, modifier: Modifier?, viewModel: Any?,
    composer: Composer, changed: Int,
) = bridge(composer) { app.ui3.CompanyEditRoute(navController, backStackEntry, modifier ?: Modifier) }

/** Details of one of the user's contracts (NavRouteContractInfo). */
fun ContractInfoRoute(navController: NavController, viewModel: Any?, composer: Composer, changed: Int) =
    bridge(composer) { app.contractdetails.ContractInfoScreen(navController) }

/** The tariffs of one of the user's contracts (NavRouteContractTariffs). */
fun PricingScreen(navController: NavController, viewModel: Any?, composer: Composer, changed: Int) =
    bridge(composer) { app.home.EmptyPricingScreen(navController) }

/** Charging cards and addresses of the new contract (NavRouteOrderCards of the add-contract flow). */
fun OrderCardsRoute(
    navController: NavController, backStackEntry: NavBackStackEntry, graphEntry: NavBackStackEntry,
    addContractViewModel: Any?, checkoutViewModel: Any?, composer: Composer, changed: Int,
) = bridge(composer) { createcontract.addcontract.nav.AddContractOrderCardsScreen(navController, backStackEntry, graphEntry) }

/** Payment method of the new contract (NavRouteAddContractPaymentMethodSelection). */
fun PaymentScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, graphEntry: NavBackStackEntry,
    addContractViewModel: Any?, pelraDorViewModel: Any?, composer: Composer, changed: Int,
) = bridge(composer) { app.ui3.PaymentScreen(navController, backStackEntry, graphEntry) }

/** The payment method changed from the summary (NavRouteAddContractPaymentMethodSelectionEdit): the same screen. */
fun PaymentMethodEditRoute(
    navController: NavController, backStackEntry: NavBackStackEntry, graphEntry: NavBackStackEntry,
    addContractViewModel: Any?, pelraDorViewModel: Any?, composer: Composer, changed: Int,
) = bridge(composer) { app.ui3.PaymentScreen(navController, backStackEntry, graphEntry) }

/** Summary of a contract for an existing customer (AddContractSummaryRoute). */
fun PaymentContractScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, graphEntry: NavBackStackEntry,
    addContractViewModel: Any?, paymentContractViewModel: Any?, composer: Composer, changed: Int,
) = bridge(composer) { app.ui3.PaymentContractScreen(navController, backStackEntry, graphEntry) }

/** Provider search of the add-contract flow (AddContractProviderRoute). */
fun SearchRoute(
    navController: NavController, backStackEntry: NavBackStackEntry, graphEntry: NavBackStackEntry,
    addContractViewModel: Any?, stationViewModel: Any?, composer: Composer, changed: Int,
) = bridge(composer) { app.ui3.SearchRoute(navController, backStackEntry, graphEntry) }

/** Summary of a contract for a new customer (NewCustomerSummaryRoute). */
fun AddContractScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, graphEntry: NavBackStackEntry,
    addContractViewModel: Any?, contractCreationViewModel: Any?, composer: Composer, changed: Int,
) = bridge(composer) { app.ui3.AddContractScreen(navController as NavHostController, backStackEntry, graphEntry) }

/** Billing or shipping address of the new contract (NavRouteEditAddress). */
fun AddressScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, graphEntry: NavBackStackEntry,
    addContractViewModel: Any?, customerFormViewModel: Any?, composer: Composer, changed: Int,
) = bridge(composer) { app.ui3.AddressScreen(navController, backStackEntry, graphEntry) }

/** Result of the payment redirect (NavRouteAddContractConfirmation). */
fun AddContractConfirmationRoute(navController: NavController, backStackEntry: NavBackStackEntry, viewModel: Any?, composer: Composer, changed: Int) =
    bridge(composer) { createcontract.addcontract.nav.AddContractConfirmationScreen(navController, backStackEntry) }

/** Offers of the chosen provider (NavRouteContractSelection). */
fun ScreenContent(
    navController: NavController, backStackEntry: NavBackStackEntry, graphEntry: NavBackStackEntry,
    addContractViewModel: Any?, userProfile: Any?, composer: Composer, changed: Int,
) = bridge(composer) { app.ui3.ScreenContent(navController, backStackEntry, graphEntry) }

/** Personal data of the new contract (NavRoutePersonalData of the add-contract flow). */
fun CustomerForm(
    navController: NavController, backStackEntry: NavBackStackEntry, graphEntry: NavBackStackEntry,
    addContractViewModel: Any?, customerFormViewModel: Any?, composer: Composer, changed: Int,
) = bridge(composer) { createcontract.addcontract.nav.AddContractPersonalDataScreen(navController, backStackEntry, graphEntry) }

/** Billing address of the new contract (AddContractBillingAddressRoute). */
fun showAddressForm(
    navController: NavController, backStackEntry: NavBackStackEntry, graphEntry: NavBackStackEntry,
    addContractViewModel: Any?, billingAddressViewModel: Any?, composer: Composer, changed: Int,
) = bridge(composer) { app.ui3.BillingAddressScreen(navController, backStackEntry, graphEntry) }

/**
 * Support reached from the profile (NavRouteProfileSupport): the support screen with no operator,
 * its view model scoped to the profile support graph. That graph carries no support arguments, so
 * the view model is given the support graph's arguments of a support without operator.
 */
fun ProfileSupportRoute(navController: NavController, graphEntry: NavBackStackEntry, viewModel: Any?, composer: Composer, changed: Int) =
    bridge(composer) {
        val noOperator = bundleOf(
            "hasOperator" to false, "operatorId" to null, "bdewId" to null, "name" to null, "logo" to null,
            "email" to null, "phoneNumber" to null, "providerId" to null,
        )
        val extras = MutableCreationExtras(graphEntry.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, noOperator) }
        app.ui2.OperatorRoute(
            navController, graphEntry, graphEntry,
            ViewModelResolver.resolve(OperatorViewModel::class.java, graphEntry, getHiltViewModelFactory(graphEntry), extras),
        )
    }
