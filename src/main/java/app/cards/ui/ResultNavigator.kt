package app.cards.ui

import android.os.Bundle
import androidx.navigation.NavController
import app.charging.nav.NavRouteChargeCardSelection
import app.results.NavigatorContract

internal class ResultNavigator(private val navController: NavController) : NavigatorContract<String, String> {
    override fun deliver(result: String) {
        // The selection is closed first, so the current entry is then the screen that opened it
        // and stored its listener key; both !! below throw if no entry or no listener key exists.
        navController.popBackStack(NavRouteChargeCardSelection::class, true)
        val prev = navController.currentBackStackEntry!!
        val handle = prev.savedStateHandle
        val key = handle.get<String>("result_listener:")!!
        val bundle = Bundle()
        // This key must match the one readResult reads.
        bundle.putString("card.result", result)
        handle.set(key, bundle)
    }

    override fun unpackResult(bundle: Bundle): String? {
        return bundle.getString("card.result")
    }

    override fun startScan(cardSelection: String) {
        val filterRouter = navController
        val route = NavRouteChargeCardSelection(cardSelection)
        filterRouter.navigate(route)
    }
}
