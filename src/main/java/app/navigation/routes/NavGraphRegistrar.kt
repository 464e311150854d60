/*
 * Builds the app's navigation graph piece by piece and runs a few navigation callbacks, with one
 * class standing in for many small lambdas. Each NavGraphRegistrar is a function object of type
 * (Any?) -> Unit, and its fixed caseIndex decides what invoke does with the single argument. Most
 * cases cast the argument to a NavGraphBuilder and call addDeepLinks once per route class, passing
 * a composable block built from ComposableDispatcher, NavComposables or ScannerComposables with
 * the shared navController and a per-route index. Case 0 nests a contracts graph by handing
 * addDestination a new NavGraphRegistrar with caseIndex 1, which then fills that nested builder.
 * Cases 4, 5, 7 and 10 take a String and navigate, and case 15 returns a CreditCardResponse to the
 * previous screen.
 */
package app.navigation.routes

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import app.address.NavRouteAddressFormAuth
import app.address.NavRouteAddressListAuth
import app.charging.nav.ChargePointSelectionRoute
import app.charging.nav.NavRouteChargeCardSelection
import app.charging.nav.NavRouteChargingStartAuth
import app.charging.nav.NavRouteChargingStartUnauth
import app.charging.nav.NavRoutePaymentMethods
import app.charging.nav.NavRoutePriceDetails
import app.charging.nav.NavRouteChargingSummaryAuth
import app.charging.nav.NavRouteChargingSummaryUnauth
import app.charging5.MinoDorDetailsRoute
import app.charging5.MinoDorRoute
import app.contractdetails.NavRouteContractDetails as NavRouteContractInfo
import app.createcontract.registration.NavComposables
import app.createcontract.registration.NavRouteBillingAddress
import app.createcontract.registration.NavRouteContractDetails
import app.createcontract.registration.NavRouteContractSelection
import app.createcontract.registration.NavRouteEditAddress
import app.createcontract.registration.NavRouteOrderCards
import app.createcontract.registration.NavRoutePaymentMethodSelection
import app.createcontract.registration.NavRoutePaymentMethodSelectionEdit
import app.createcontract.registration.NavRoutePersonalData
import app.createcontract.registration.NavRouteProvider
import app.createcontract.registration.NavRouteRegistrationConfirmation
import app.createcontract.registration.NavRouteSummary
import createcontract.addcontract.nav.AddContractBillingAddressRoute
import createcontract.addcontract.nav.AddContractProviderRoute
import createcontract.addcontract.nav.AddContractSummaryRoute
import createcontract.addcontract.nav.NavRouteAddContractConfirmation
import createcontract.addcontract.nav.NavRouteAddContractPaymentMethodSelection
import createcontract.addcontract.nav.NavRouteAddContractPaymentMethodSelectionEdit
import createcontract.addcontract.nav.NewCustomerSummaryRoute
import app.creditcard.NavRouteCreditCardFrom
import app.deeplink.DeepLinks
import app.dispatch2.NavRouteInvoice
import app.dispatch2.NavRouteInvoiceDetails
import app.dispatch2.NavRouteInvoiceFilter
import app.filter4.NavRouteFilter
import app.filter4.NavRouteOperators
import app.filter4.NavRouteTariffs
import app.login.NavRouteLogin
import app.map3.NavRouteMap
import app.navigation.BrandingRoute
import app.onboarding.OnboardingDetailsRoute
import app.onboarding.OnboardingRoute
import app.operator.NavRouteSupport
import app.profile.presentation.NavRoutePresentation
import app.profile.presentation.NavRoutePresentationSettings
import app.scanner.impl.NavRouteScanner
import app.support.impl.profile.NavRouteProfileSupport
import app.transactions.unauth.NavRouteTransactionUnauthDetails
import app.transactions.unauth.TransactionsUnauthRoute
import app.transactions2.NavRouteTransactionsAuthDetails
import app.transactions2.TransactionFiltersRoute
import app.transactions2.TransactionsAuthRoute
import app.ui2.addDeepLinks
import app.ui2.addDestination
import de.syletec.ladeapp.screens.creditcardform.CreditCardResponse
import scanner.ScannerComposables
import scan.ScannerRoute
import userlist.UserListRoute
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController

/**
 * Navigation graph builders and navigation callbacks, selected by [caseIndex].
 */
@Suppress("ClassName")
class NavGraphRegistrar(val navController: NavController, val caseIndex: Int) : (Any?) -> Unit {
    /**
     * Runs the behaviour chosen by caseIndex on p1 and returns nothing, so every effect goes
     * through the builder or the shared navController. The caller must pass the type that the
     * selected case expects: a NavGraphBuilder for graph cases, a String for cases 4, 5, 7 and 10,
     * and a CreditCardResponse for case 15. A null or wrongly typed argument makes the cast throw
     * before any work is done.
     */
    override fun invoke(p1: Any?) {
        // The branches are matched against the constructor value, so the same class can be reused
        // with different behaviour. Any caseIndex from 0 to 26 picks its own branch. Any other
        // value, whether 27, 100 or -1, falls through to the else branch that adds the charging
        // routes.
        when (caseIndex) {
            // Adds the profile and account screens, plus a nested contracts graph, to the given
            // builder. It makes thirteen addDeepLinks calls and one addDestination call, and none
            // of them passes a deep link.
            0 -> {
                // The cast fails if this registrar is used as a navigation callback instead of a
                // graph builder block.
                val arg0 = p1 as NavGraphBuilder
                // Each call passes the route's KClass, an empty deep-link list and a composable
                // block. The integer literal is the key argument of composableLambdaInstance, and
                // true is its tracked flag.
                arg0.addDeepLinks(
                    NavRouteProfileRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1292066754, true, ComposableDispatcher(navController, caseIndex = 4))
                )
                // The ComposableDispatcher index does not follow registration order. Here the
                // edit-profile route gets 8, while the profile route above got 4.
                arg0.addDeepLinks(
                    NavRouteEditProfileRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-2010267527, true, ComposableDispatcher(navController, caseIndex = 8))
                )
                arg0.addDeepLinks(
                    NavRouteEditProfileNameRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-744196742, true, ComposableDispatcher(navController, caseIndex = 9))
                )
                arg0.addDeepLinks(
                    NavRouteEditPhone::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(521874043, true, ComposableDispatcher(navController, caseIndex = 10))
                )
                arg0.addDeepLinks(
                    NavRouteEditSalutationRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1787944828, true, ComposableDispatcher(navController, caseIndex = 11))
                )
                arg0.addDeepLinks(
                    NavRouteEditCompanyName::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-1240951683, true, ComposableDispatcher(navController, caseIndex = 12))
                )
                // The delete-account route uses ComposableDispatcher index 0. Across this branch
                // the indices 0 to 12 are each used once.
                arg0.addDeepLinks(
                    NavRouteDeleteAccountRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(25119102, true, ComposableDispatcher(navController, caseIndex = 0))
                )
                // The charging-card list and details routes take dispatcher indices 1 and 2,
                // placed between the account routes and the nested contracts graph.
                arg0.addDeepLinks(
                    NavRouteChargingCards::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1291189887, true, ComposableDispatcher(navController, caseIndex = 1))
                )
                arg0.addDeepLinks(
                    NavRouteChargingCardDetails::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-1737706624, true, ComposableDispatcher(navController, caseIndex = 2))
                )
                // addDestination gets the NavRouteContractsRoute singleton, the
                // NavGraphContractsRoute class, an empty list and null. It also gets a fresh
                // registrar whose caseIndex 1 makes its invoke run the contracts branch below on
                // the nested builder. If that index were changed, the nested graph would receive a
                // different set of routes.
                arg0.addDestination(
                    NavRouteContractsRoute.INSTANCE,
                    NavGraphContractsRoute::class,
                    emptyList(),
                    null,
                    NavGraphRegistrar(navController, caseIndex = 1)
                )
                // Registration continues on the outer builder after the nested contracts graph.
                // Dispatcher indices 3, 5, 6 and 7 fill the gaps left by the routes above.
                arg0.addDeepLinks(
                    NavRouteUnacceptedDoc::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-471635839, true, ComposableDispatcher(navController, caseIndex = 3))
                )
                // The debug-settings route is added on every run of case 0, as the code has no
                // condition around it.
                arg0.addDeepLinks(
                    NavRouteDebugSettingsRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-611010097, true, ComposableDispatcher(navController, caseIndex = 5))
                )
                arg0.addDeepLinks(
                    NavRouteProvidersRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(655060688, true, ComposableDispatcher(navController, caseIndex = 6))
                )
                arg0.addDeepLinks(
                    NavRouteAppInfoRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1921131473, true, ComposableDispatcher(navController, caseIndex = 7))
                )
            }
            // Fills the nested contracts graph that case 0 creates through addDestination. It uses
            // ComposableDispatcher indices 13, 14 and 15.
            1 -> {
                val arg0 = p1 as NavGraphBuilder
                // NavRouteContractsRoute is added here as a composable route inside the nested
                // graph. Its singleton is also the value passed to addDestination in case 0.
                arg0.addDeepLinks(
                    NavRouteContractsRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1504295116, true, ComposableDispatcher(navController, caseIndex = 13))
                )
                // NavRouteContractInfo is the import alias for
                // app.contractdetails.NavRouteContractDetails. It is a different class from the
                // registration NavRouteContractDetails used in cases 2 and 6.
                arg0.addDeepLinks(
                    NavRouteContractInfo::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-967937099, true, ComposableDispatcher(navController, caseIndex = 14))
                )
                arg0.addDeepLinks(
                    NavRouteContractTariffs::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(181895188, true, ComposableDispatcher(navController, caseIndex = 15))
                )
            }
            // Adds the add-contract flow to a builder. It uses ComposableDispatcher indices 16 to
            // 28, in an order that differs from the call order: provider gets 21, billing address
            // 28 and summary 20.
            2 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    AddContractProviderRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1749338308, true, ComposableDispatcher(navController, caseIndex = 21))
                )
                // NavRouteContractDetails here is the registration-package class, not the
                // contract-info alias used in case 1.
                arg0.addDeepLinks(
                    NavRouteContractDetails::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(185249197, true, ComposableDispatcher(navController, caseIndex = 25))
                )
                arg0.addDeepLinks(
                    NavRouteContractSelection::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(14409740, true, ComposableDispatcher(navController, caseIndex = 26))
                )
                arg0.addDeepLinks(
                    NavRoutePersonalData::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-156429717, true, ComposableDispatcher(navController, caseIndex = 27))
                )
                arg0.addDeepLinks(
                    AddContractBillingAddressRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-327269174, true, ComposableDispatcher(navController, caseIndex = 28))
                )
                arg0.addDeepLinks(
                    NavRouteContractDetails::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-498108631, true, ComposableDispatcher(navController, caseIndex = 16))
                )
                arg0.addDeepLinks(
                    NavRouteOrderCards::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-668948088, true, ComposableDispatcher(navController, caseIndex = 17))
                )
                // The add-contract payment selection and its edit variant are separate route
                // classes. They get consecutive dispatcher indices 18 and 19.
                arg0.addDeepLinks(
                    NavRouteAddContractPaymentMethodSelection::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-839787545, true, ComposableDispatcher(navController, caseIndex = 18))
                )
                arg0.addDeepLinks(
                    NavRouteAddContractPaymentMethodSelectionEdit::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-1010627002, true, ComposableDispatcher(navController, caseIndex = 19))
                )
                arg0.addDeepLinks(
                    AddContractSummaryRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-1181466459, true, ComposableDispatcher(navController, caseIndex = 20))
                )
                // The new-customer summary sits next to the add-contract summary but uses
                // dispatcher index 22.
                arg0.addDeepLinks(
                    NewCustomerSummaryRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-28799337, true, ComposableDispatcher(navController, caseIndex = 22))
                )
                arg0.addDeepLinks(
                    NavRouteEditAddress::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-199638794, true, ComposableDispatcher(navController, caseIndex = 23))
                )
                // This is the only route in this branch with a deep link. navDeepLink builds a
                // NavDeepLink whose uriPattern is the string form of
                // DeepLinks.addContractConfirmationUri, so an incoming URI matching that pattern
                // can open the confirmation screen.
                arg0.addDeepLinks(
                    NavRouteAddContractConfirmation::class,
                    listOf(navDeepLink { uriPattern = DeepLinks.addContractConfirmationUri.toString() }),
                    composableBlock = composableLambdaInstance(-370478251, true, ComposableDispatcher(navController, caseIndex = 24))
                )
            }
            // Adds the profile support screen. Its ComposableDispatcher index 29 is the highest
            // index that cases 0 to 3 pass to that class.
            3 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    NavRouteProfileSupport::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(689256130, true, ComposableDispatcher(navController, caseIndex = 29))
                )
            }
            // A navigation callback. It wraps the received String in a
            // NavRouteAddContractConfirmation route object and navigates to it with the shared
            // navController.
            4 -> {
                val arg0 = p1 as String
                navController.navigate(NavRouteAddContractConfirmation(arg0))
            }
            // Takes a String, builds a NavRouteAddContractConfirmation from it and navigates there
            // through the shared navController.
            5 -> {
                val arg0 = p1 as String
                navController.navigate(NavRouteAddContractConfirmation(arg0))
            }
            // Adds the registration flow to a builder. Its composable blocks come from
            // NavComposables with indices 0 to 10, again not in call order: provider gets 3 and
            // summary gets 0.
            6 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    NavRouteProvider::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1325190296, true, NavComposables(navController, caseIndex = 3))
                )
                arg0.addDeepLinks(
                    NavRouteContractSelection::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1646678799, true, NavComposables(navController, caseIndex = 5))
                )
                arg0.addDeepLinks(
                    NavRouteContractDetails::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1704661072, true, NavComposables(navController, caseIndex = 6))
                )
                arg0.addDeepLinks(
                    NavRoutePersonalData::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1762643345, true, NavComposables(navController, caseIndex = 7))
                )
                arg0.addDeepLinks(
                    NavRouteBillingAddress::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1820625618, true, NavComposables(navController, caseIndex = 8))
                )
                arg0.addDeepLinks(
                    NavRouteOrderCards::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1878607891, true, NavComposables(navController, caseIndex = 9))
                )
                arg0.addDeepLinks(
                    NavRoutePaymentMethodSelection::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1936590164, true, NavComposables(navController, caseIndex = 10))
                )
                arg0.addDeepLinks(
                    NavRouteSummary::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1994572437, true, NavComposables(navController, caseIndex = 0))
                )
                arg0.addDeepLinks(
                    NavRouteEditAddress::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(2052554710, true, NavComposables(navController, caseIndex = 1))
                )
                arg0.addDeepLinks(
                    NavRoutePaymentMethodSelectionEdit::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(2110536983, true, NavComposables(navController, caseIndex = 2))
                )
                // The registration confirmation route is the deep-link entry of this flow. Its
                // pattern comes from DeepLinks.registrationConfirmationUri in the same way as the
                // add-contract confirmation.
                arg0.addDeepLinks(
                    NavRouteRegistrationConfirmation::class,
                    listOf(navDeepLink { uriPattern = DeepLinks.registrationConfirmationUri.toString() }),
                    composableBlock = composableLambdaInstance(-1341730331, true, NavComposables(navController, caseIndex = 4))
                )
            }
            // A navigation callback that builds a NavRouteUnacceptedDoc route from the received
            // String and navigates to it. That route class is also added as a destination in case
            // 0.
            7 -> {
                val arg0 = p1 as String
                navController.navigate(NavRouteUnacceptedDoc(arg0))
            }
            // Adds BrandingRoute with NavComposables index 11. Case 24 adds the same route class
            // with a ScannerComposables block instead, and which one applies depends on which
            // builder each branch is given.
            8 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    BrandingRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1168634115, true, NavComposables(navController, caseIndex = 11))
                )
            }
            // Adds the scanner route with NavComposables index 12.
            9 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    NavRouteScanner::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(865340515, true, NavComposables(navController, caseIndex = 12))
                )
            }
            // A navigation callback that navigates to NavRouteRegistrationConfirmation built from
            // the received String. This is the route that case 6 links to the registration
            // confirmation URI.
            10 -> {
                val arg0 = p1 as String
                navController.navigate(NavRouteRegistrationConfirmation(arg0))
            }
            // Adds the operator support screen, NavRouteSupport, with NavComposables index 13. It
            // is a different route from the profile support route in case 3.
            11 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    NavRouteSupport::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-661887984, true, NavComposables(navController, caseIndex = 13))
                )
            }
            // Adds the user list route with NavComposables index 14.
            12 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    UserListRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-1925136539, true, NavComposables(navController, caseIndex = 14))
                )
            }
            // Adds the invoice list, details and filter routes, using NavComposables indices 15,
            // 16 and 17 in call order.
            13 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    NavRouteInvoice::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-97452655, true, NavComposables(navController, caseIndex = 15))
                )
                // Only invoice details accepts a deep link, so a matching URI can open it
                // directly, without first going through the invoice list route.
                arg0.addDeepLinks(
                    NavRouteInvoiceDetails::class,
                    listOf(navDeepLink { uriPattern = DeepLinks.invoiceDetailsUri.toString() }),
                    composableBlock = composableLambdaInstance(1750023816, true, NavComposables(navController, caseIndex = 16))
                )
                arg0.addDeepLinks(
                    NavRouteInvoiceFilter::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1192039753, true, NavComposables(navController, caseIndex = 17))
                )
            }
            // Adds the authenticated transaction list, details and filters routes, using
            // NavComposables indices 18, 19 and 20.
            14 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    TransactionsAuthRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(810402223, true, NavComposables(navController, caseIndex = 18))
                )
                // The transaction details route is reachable from DeepLinks.transactionDetailsUri,
                // turned into a uriPattern string the same way as the other deep links.
                arg0.addDeepLinks(
                    NavRouteTransactionsAuthDetails::class,
                    listOf(navDeepLink { uriPattern = DeepLinks.transactionDetailsUri.toString() }),
                    composableBlock = composableLambdaInstance(1235770072, true, NavComposables(navController, caseIndex = 19))
                )
                arg0.addDeepLinks(
                    TransactionFiltersRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1894152951, true, NavComposables(navController, caseIndex = 20))
                )
            }
            // Returns a credit card form result to the screen that opened the form, then leaves
            // the form.
            15 -> {
                val arg0 = p1 as CreditCardResponse
                // The value is stored under the key "credit_card_form_result" in the previous
                // back-stack entry's SavedStateHandle, where the earlier screen can read it. If
                // there is no previous entry, the safe calls skip the store and the result is
                // lost, but the pop below still runs.
                navController.previousBackStackEntry?.savedStateHandle?.set("credit_card_form_result", arg0)
                // Popping happens after the store, so the result is already in place when the
                // earlier entry becomes current again. Reversing the two steps would make
                // previousBackStackEntry point at a different entry.
                navController.popBackStack()
            }
            // Adds the credit card form route whose result case 15 hands back. It uses
            // NavComposables index 21.
            16 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    NavRouteCreditCardFrom::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(891751344, true, NavComposables(navController, caseIndex = 21))
                )
            }
            // Adds the unauthenticated transaction list and details routes, using NavComposables
            // indices 23 and 24. Neither of them has a deep link, unlike the authenticated details
            // in case 14.
            17 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    TransactionsUnauthRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-2004538039, true, NavComposables(navController, caseIndex = 23))
                )
                arg0.addDeepLinks(
                    NavRouteTransactionUnauthDetails::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1174970432, true, NavComposables(navController, caseIndex = 24))
                )
            }
            // Adds the filter screen and its operators and tariffs sub-screens, using
            // NavComposables indices 25, 26 and 27.
            18 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    NavRouteFilter::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(68967593, true, NavComposables(navController, caseIndex = 25))
                )
                arg0.addDeepLinks(
                    NavRouteOperators::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(182030162, true, NavComposables(navController, caseIndex = 26))
                )
                arg0.addDeepLinks(
                    NavRouteTariffs::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-302915087, true, NavComposables(navController, caseIndex = 27))
                )
            }
            // Adds the authenticated address list and form routes, using NavComposables indices 28
            // and 29.
            19 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    NavRouteAddressListAuth::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(211355657, true, NavComposables(navController, caseIndex = 28))
                )
                arg0.addDeepLinks(
                    NavRouteAddressFormAuth::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1648551410, true, NavComposables(navController, caseIndex = 29))
                )
            }
            // The first of the branches that take their blocks from ScannerComposables, starting
            // at index 0. It adds the scanner package's ScannerRoute, and it also adds
            // NavRouteAddressFormAuth, the same route class that case 19 uses with a
            // NavComposables block.
            20 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    ScannerRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1958808649, true, ScannerComposables(navController, caseIndex = 0))
                )
                arg0.addDeepLinks(
                    NavRouteAddressFormAuth::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-2034657216, true, ScannerComposables(navController, caseIndex = 1))
                )
            }
            // Adds the onboarding overview and details routes, using ScannerComposables indices 2
            // and 3.
            21 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    OnboardingRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-504046247, true, ScannerComposables(navController, caseIndex = 2))
                )
                arg0.addDeepLinks(
                    OnboardingDetailsRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1640485712, true, ScannerComposables(navController, caseIndex = 3))
                )
            }
            // Adds the profile presentation screen and its settings, using ScannerComposables
            // indices 4 and 5.
            22 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    NavRoutePresentation::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-227806142, true, ScannerComposables(navController, caseIndex = 4))
                )
                arg0.addDeepLinks(
                    NavRoutePresentationSettings::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-1945632917, true, ScannerComposables(navController, caseIndex = 5))
                )
            }
            // Adds the login route with ScannerComposables index 6.
            23 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    NavRouteLogin::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(240641858, true, ScannerComposables(navController, caseIndex = 6))
                )
            }
            // Adds BrandingRoute again, this time with a ScannerComposables block at index 7.
            24 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    BrandingRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-58238170, true, ScannerComposables(navController, caseIndex = 7))
                )
            }
            // Adds the map route with ScannerComposables index 8.
            25 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    NavRouteMap::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-1092132599, true, ScannerComposables(navController, caseIndex = 8))
                )
            }
            // Adds MinoDorRoute and MinoDorDetailsRoute, using ScannerComposables indices 9 and
            // 10.
            26 -> {
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    MinoDorRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-2014257753, true, ScannerComposables(navController, caseIndex = 9))
                )
                arg0.addDeepLinks(
                    MinoDorDetailsRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1174411280, true, ScannerComposables(navController, caseIndex = 10))
                )
            }
            else -> {
                // Adds the charging flow with ScannerComposables indices 11 to 18. Because it is
                // the fallback, it also runs for any caseIndex above 26 or below 0, and it casts
                // p1 to NavGraphBuilder like the other graph cases.
                val arg0 = p1 as NavGraphBuilder
                arg0.addDeepLinks(
                    ChargePointSelectionRoute::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-355097424, true, ScannerComposables(navController, caseIndex = 11))
                )
                arg0.addDeepLinks(
                    NavRoutePaymentMethods::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(325219481, true, ScannerComposables(navController, caseIndex = 12))
                )
                arg0.addDeepLinks(
                    NavRouteChargingSummaryAuth::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-562818056, true, ScannerComposables(navController, caseIndex = 13))
                )
                // The unauthenticated charging summary is the only charging route with a deep
                // link, built from DeepLinks.adhocChargingSummaryUri. The authenticated summary
                // above gets no URI.
                arg0.addDeepLinks(
                    NavRouteChargingSummaryUnauth::class,
                    listOf(navDeepLink { uriPattern = DeepLinks.adhocChargingSummaryUri.toString() }),
                    composableBlock = composableLambdaInstance(-1450855593, true, ScannerComposables(navController, caseIndex = 14))
                )
                // The authenticated and unauthenticated charging start screens are separate route
                // classes. They get ScannerComposables indices 15 and 16.
                arg0.addDeepLinks(
                    NavRouteChargingStartAuth::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1956074166, true, ScannerComposables(navController, caseIndex = 15))
                )
                arg0.addDeepLinks(
                    NavRouteChargingStartUnauth::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(1068036629, true, ScannerComposables(navController, caseIndex = 16))
                )
                arg0.addDeepLinks(
                    NavRoutePriceDetails::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(179999092, true, ScannerComposables(navController, caseIndex = 17))
                )
                // The charge-card selection route is the last one added, and it takes
                // ScannerComposables index 18.
                arg0.addDeepLinks(
                    NavRouteChargeCardSelection::class,
                    emptyList(),
                    composableBlock = composableLambdaInstance(-708038445, true, ScannerComposables(navController, caseIndex = 18))
                )
            }
        }
    }
}
