@file:JvmName("OfferScreensKt")
package app.ui3

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.invoice.compose.PelraDorViewModel
import app.ui.components.bridge
import createcontract.addcontract.nav.AddContractViewModel

/**
 * The payment step of the chosen offer when it is opened again from the summary
 * (NavRouteAddContractPaymentMethodSelectionEdit): the same [PaymentScreen] over the add-contract
 * and offer view models, as the compiled restart lambda (app.events.ContentLambda id 0) calls it.
 */
fun OfferScreen(
    navController: NavController, backStackEntry: NavBackStackEntry, navGraphBackStackEntry: NavBackStackEntry,
    addContractViewModel: AddContractViewModel, pelraDorViewModel: PelraDorViewModel, composer: Composer, changed: Int,
) = bridge(composer) { PaymentScreen(navController, backStackEntry, navGraphBackStackEntry, addContractViewModel, pelraDorViewModel) }
