package app.createcontract.registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.transactions2.NavRouteTransactionsAuthDetails
import app.ui.components.bridge

/*
 * Compiled-form entries of the screens NavComposables shows (uiown convention): each takes the
 * arguments in the order the dispatcher passes them, then the composer and its change flags, and
 * runs the screen through the bridge. The argument the dispatcher names after a view model is the
 * back stack entry of the nested graph, which owns the view models the graph's screens share
 * ([rememberViewModel]); the nulls it passes stand for view models left at their defaults.
 */

/** The back stack entry of the graph [backStackEntry] belongs to, remembered per entry. */
@Composable
fun rememberParentEntry(navController: NavController, backStackEntry: NavBackStackEntry): NavBackStackEntry =
    remember(backStackEntry) {
        navController.getBackStackEntry(checkNotNull(backStackEntry.destination.parent).id)
    }

/** [rememberParentEntry] for the compiled dispatcher: the owner of the graph's shared view models. */
fun rememberViewModel(navController: NavController, backStackEntry: NavBackStackEntry, composer: Composer?): NavBackStackEntry {
    val block: @Composable () -> NavBackStackEntry = { rememberParentEntry(navController, backStackEntry) }
    @Suppress("UNCHECKED_CAST")
    return (block as (Composer, Int) -> NavBackStackEntry)(checkNotNull(composer), 0)
}

/** Registration summary (NavRouteSummary). */
fun CheckoutRoute(
    navController: NavController, backStackEntry: NavBackStackEntry, viewModel: NavBackStackEntry,
    registrationViewModel: Any?, contractViewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.ui2.CheckoutNavigation.CheckoutRoute(navController, backStackEntry, viewModel) }

/** Personal data of the registration (NavRoutePersonalData). */
fun CustomerScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, customerViewModel: NavBackStackEntry,
    registrationViewModel: Any?, formViewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.ui2.CustomerScreen(navController, backStackEntry, customerViewModel) }

/** Charging cards and addresses of the registration (NavRouteOrderCards). */
fun CheckoutDestination(
    navController: NavController, backStackEntry: NavBackStackEntry, selectProviderViewModel: NavBackStackEntry,
    registrationViewModel: Any?, checkoutViewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.ui2.CheckoutDestination(navController, backStackEntry, selectProviderViewModel) }

/** Payment method of the registration, picked or changed (NavRoutePaymentMethodSelection(Edit)). */
fun PaymentScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, paymentViewModel: NavBackStackEntry,
    registrationViewModel: Any?, offerViewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.ui2.PaymentScreen(navController, backStackEntry, paymentViewModel) }

/** The provider branding of the charging cards (BrandingRoute). */
fun ChargeCardNavHost(
    navController: NavController, viewModel: NavBackStackEntry, brandingViewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.branding.ChargeCardNavHost(navController, viewModel) }

/** Contact of a charge point operator (NavRouteSupport). */
fun OperatorRoute(
    navController: NavController, backStackEntry: NavBackStackEntry, viewModel: NavBackStackEntry,
    operatorViewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.ui2.OperatorRoute(navController, backStackEntry, viewModel) }

/** Details of an invoice (NavRouteInvoiceDetails). */
fun showScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, viewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.dao2.showScreen(navController, backStackEntry) }

/** Filter of the invoice list (NavRouteInvoiceFilter). */
fun FilterScreenRoute(
    navController: NavController, backStackEntry: NavBackStackEntry, filterViewModel: NavBackStackEntry,
    viewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.filter2.FilterScreenRoute(navController, backStackEntry, filterViewModel) }

/** The signed-in user's transactions; a row opens its details (TransactionsAuthRoute). */
fun TransactionsAuthScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, viewModel: NavBackStackEntry,
    transactionsViewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) {
    app.transactions2.TransactionsAuthScreen(
        navController,
        showTransactionDetails = { id -> navController.navigate(NavRouteTransactionsAuthDetails(transactionId = id)) },
        viewModel = hiltViewModel(viewModel),
    )
}

/** Filter of the transaction list (TransactionFiltersRoute). */
fun FilterNavigation(
    navController: NavController, backStackEntry: NavBackStackEntry, viewModel: NavBackStackEntry,
    transactionsViewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.filter3.FilterNavigation(navController, backStackEntry, viewModel) }

/** The credit card check page (NavRouteCreditCardFrom). */
fun NavGraphScreen(
    navController: NavController, viewModel: NavBackStackEntry, checkViewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.ui3.NavGraphScreen(navController, viewModel) }

/** The favourite stations. */
fun FavoritesRoute(
    navController: NavController, backStackEntry: NavBackStackEntry, viewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.favorites.ui.FavoritesRoute(navController, backStackEntry) }

/** The guest's transactions (TransactionsUnauthRoute). */
fun ViewModelHost(navController: NavController, viewModel: Any?, composer: Composer?, changed: Int) =
    bridge(checkNotNull(composer)) { app.ui3.ViewModelHost(navController) }

/** Details of a guest transaction (NavRouteTransactionUnauthDetails). */
fun RetryScreen(navController: NavController, viewModel: Any?, composer: Composer?, changed: Int) =
    bridge(checkNotNull(composer)) { app.ui3.RetryScreen(navController) }

/** The map filter (NavRouteFilter). */
fun filterRoute(navController: NavController, viewModel: Any?, composer: Composer?, changed: Int) =
    bridge(checkNotNull(composer)) { app.filter4.filterRoute(navController) }

/** The operator filter (NavRouteOperators). */
fun operatorFilterRoute(navController: NavController, viewModel: Any?, composer: Composer?, changed: Int) =
    bridge(checkNotNull(composer)) { app.filter4.operatorFilterRoute(navController) }

/** The tariff filter (NavRouteTariffs). */
fun tariffFilterRoute(navController: NavController, viewModel: Any?, composer: Composer?, changed: Int) =
    bridge(checkNotNull(composer)) { app.filter4.tariffFilterRoute(navController) }

/** The signed-in user's addresses (NavRouteAddressListAuth). */
fun AddressListScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, viewModel: NavBackStackEntry,
    addressViewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.address.AddressListScreen(navController, backStackEntry, viewModel) }

/** New or edited account address (NavRouteAddressFormAuth). */
fun AddressFormScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, viewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.address.AddressFormScreen(navController, backStackEntry) }

/** Provider search of the registration (NavRouteProvider). */
fun SearchScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, searchViewModel: NavBackStackEntry,
    registrationViewModel: Any?, providerViewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { ProviderSearchRoute(navController, backStackEntry, searchViewModel) }

/** The registration's billing or shipping address edited from the summary (NavRouteEditAddress). */
fun EditAddressScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, viewModel: NavBackStackEntry,
    registrationViewModel: Any?, formViewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { EditAddressScreen(navController, backStackEntry, navGraphBackStackEntry = viewModel) }

/** Billing address step of the registration (NavRouteBillingAddress). */
fun BillingAddressScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, viewModel: NavBackStackEntry,
    registrationViewModel: Any?, formViewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { BillingAddressScreen(navController, backStackEntry, navGraphBackStackEntry = viewModel) }

/** Result of the payment redirect at the end of the registration (NavRouteRegistrationConfirmation). */
fun RegistrationConfirmationScreen(
    navController: NavController, navBackStackEntry: NavBackStackEntry, viewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { RegistrationConfirmationScreen(navController) }

/** Contract offers of the chosen provider (NavRouteContractSelection). */
fun ContractSelectionScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, priceViewModel: NavBackStackEntry,
    registrationViewModel: Any?, viewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { ContractSelectionScreen(navController, backStackEntry, navGraphBackStackEntry = priceViewModel) }

/** The QR code scanner behind the camera permission (NavRouteScanner). */
fun CameraPermissionGate(
    navController: NavController, backStackEntry: NavBackStackEntry, viewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.scanner.CameraPermissionGate(navController, backStackEntry) }

/** The user list (UserListRoute). */
fun UserListScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, viewModel: NavBackStackEntry,
    userListViewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { userlist.UserListScreen(navController, viewModel) }

/** The signed-in user's invoices (NavRouteInvoice). */
fun InvoicesRoute(
    navController: NavController, backStackEntry: NavBackStackEntry, invoiceViewModel: NavBackStackEntry,
    viewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.dispatch2.InvoicesRoute(navController, invoiceViewModel) }

/** Details of a transaction of the signed-in user (NavRouteTransactionsAuthDetails). */
fun TransactionDetailsScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, viewModel: Any?, composer: Composer?, changed: Int,
) = bridge(checkNotNull(composer)) { app.transactions2.TransactionDetailsScreen(navController) }
