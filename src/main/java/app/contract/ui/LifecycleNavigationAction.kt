/*
 * Turns one navigation request into a no-argument function object whose kind, fixed at
 * construction, picks the action. Kinds 3, 7, 12, 14 and 15 navigate to a fixed route, and 4, 8
 * and 11 pop the back stack; each of these first checks isStarted against the back stack entry.
 * Every other kind, including unmatched values, navigates up through ParcelWriter.runWhenStarted,
 * which receives the entry.
 */
package app.contract.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.address.NavRouteAddressFormAuth
import app.dispatch2.NavRouteInvoiceFilter
import app.navigation.routes.NavRouteEditProfileNameRoute
import app.navigation.routes.NavRouteEditSalutationRoute
import app.transactions2.TransactionFiltersRoute
import app.ui3.ParcelWriter
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Each instance performs the same action on every call, so a new instance is needed for a
 * different action.
 */
class LifecycleNavigationAction(
    val lifecycleOwner: NavBackStackEntry,
    val navController: NavController,
    val kind: Int,
) : () -> Unit {
    // Navigation only happens while the back stack entry is at least STARTED.
    private fun isStarted(): Boolean =
        (lifecycleOwner.lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.STARTED) >= 0

    override fun invoke() {
        when (kind) {
            // Kinds 0, 1, 2, 5, 6, 9, 10, 13 and 16 and the else branch share this call and do no
            // isStarted check of their own.
            0 -> ParcelWriter.runWhenStarted(lifecycleOwner, navController::navigateUp)
            1 -> ParcelWriter.runWhenStarted(lifecycleOwner, navController::navigateUp)
            2 -> ParcelWriter.runWhenStarted(lifecycleOwner, navController::navigateUp)
            3 -> {
                // isStarted casts the lifecycle to LifecycleRegistry, so a lifecycle of another
                // type throws ClassCastException here; at CREATED or lower the branch does
                // nothing.
                if (isStarted()) {
                    navController.navigate(NavRouteInvoiceFilter.INSTANCE)
                }
            }
            4 -> {
                if (isStarted()) {
                    // The Boolean returned by popBackStack is discarded, so an empty stack goes
                    // unnoticed.
                    navController.popBackStack()
                }
            }
            5 -> ParcelWriter.runWhenStarted(lifecycleOwner, navController::navigateUp)
            6 -> ParcelWriter.runWhenStarted(lifecycleOwner, navController::navigateUp)
            7 -> {
                if (isStarted()) {
                    navController.navigate(TransactionFiltersRoute.INSTANCE)
                }
            }
            8 -> {
                if (isStarted()) {
                    navController.popBackStack()
                }
            }
            9 -> ParcelWriter.runWhenStarted(lifecycleOwner, navController::navigateUp)
            10 -> ParcelWriter.runWhenStarted(lifecycleOwner, navController::navigateUp)
            11 -> {
                if (isStarted()) {
                    navController.popBackStack()
                }
            }
            12 -> {
                if (isStarted()) {
                    navController.navigate(NavRouteAddressFormAuth(null, null))
                }
            }
            13 -> ParcelWriter.runWhenStarted(lifecycleOwner, navController::navigateUp)
            14 -> {
                if (isStarted()) {
                    navController.navigate(NavRouteEditProfileNameRoute.INSTANCE)
                }
            }
            15 -> {
                if (isStarted()) {
                    navController.navigate(NavRouteEditSalutationRoute.INSTANCE)
                }
            }
            16 -> ParcelWriter.runWhenStarted(lifecycleOwner, navController::navigateUp)
            else -> ParcelWriter.runWhenStarted(lifecycleOwner, navController::navigateUp)
        }
    }
}
