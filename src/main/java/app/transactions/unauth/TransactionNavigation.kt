package app.transactions.unauth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.charging4.TransactionDetails
import app.navigation.map.NavRouteMapGraph
import app.navigation.routes.NavGraphRegistrar

/** True while the owner is at least STARTED (RESUMED passes too). */
internal val LifecycleOwner.isStarted: Boolean
    get() = lifecycle.currentState >= Lifecycle.State.STARTED

/**
 * Shows the transaction's station on the map. The map graph is popped (inclusive) first, so going
 * back to the map does not stack a second map graph; without charging data the station id is null.
 */
internal fun NavController.openTransaction(transaction: TransactionDetails) {
    navigate(NavRouteMapGraph(transaction.chargingData?.chargePoint?.stationId)) {
        popUpTo<NavRouteMapGraph> { inclusive = true }
    }
}

/** Adds the guest's transaction list and transaction details destinations. */
internal fun NavGraphBuilder.unauthTransactionsDestinations(navController: NavController) {
    NavGraphRegistrar(navController, 17).invoke(this)
}
