package app.cards.ui

import android.os.Bundle
import androidx.navigation.NavController
import app.charging.nav.NavRouteChargeCardSelection
import app.results.NavigatorContract

internal class ResultNavigator(private val navController: NavController) : NavigatorContract {
    override fun sendResult(value: Any?) {
        var result = value as String
        // Pops back to the selection route but keeps it on the stack; both !! below throw if no
        // previous entry or no listener key exists.
        navController.popBackStack(NavRouteChargeCardSelection::class, false)
        val prev = navController.previousBackStackEntry!!
        val handle = prev.savedStateHandle
        val key = handle.get<String>("result_listener:")!!
        val bundle = Bundle()
        // This key must match the one readResult reads.
        bundle.putString("card.result", result)
        handle.set(key, bundle)
    }

    override fun readResult(bundle: Bundle): Any? {
        return bundle.getString("card.result")
    }

    override fun navigateTo(value: Any?) {
        var cardSelection = value as String
        val filterRouter = navController
        val route = NavRouteChargeCardSelection(cardSelection)
        filterRouter.navigate(route)
    }
}
