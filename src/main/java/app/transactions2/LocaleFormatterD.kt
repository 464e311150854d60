/*
 * Takes the user from a transaction to the map. invoke builds a NavRouteMapGraph for the
 * transaction's station id, which is null when there is no charging data or charge point, and pops
 * any map graph entry, inclusive, before navigating there.
 */
package app.transactions2

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.charging4.TransactionDetails
import app.navigation.map.NavRouteMapGraph

class LocaleFormatterD(
    private val transaction: TransactionDetails,
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        val chargingData = transaction.chargingData
        val stationId = chargingData?.chargePoint?.stationId
        val destinationRoute = NavRouteMapGraph(stationId)
        val argsClass = NavRouteMapGraph::class
        // Pops back to the map graph (inclusive) before navigating to it
        val route = navOptions { popUpTo(argsClass) { inclusive = true } }
        navController.navigate(destinationRoute, route)
    }
}
