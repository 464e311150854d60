package app.branding

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.ComposableThunk
import app.ui2.addDestination

object ChargeCardNavGraph : ComposableThunk {

    override fun NavGraphBuilder.buildNavGraph(navController: NavController) {
        // The view model is scoped to each back stack entry through hiltViewModel(backStackEntry).
        addDestination(ChargeCardNavGraphMapper, ChargeCardRoute::class, emptyList(), null) { backStackEntry ->
            ChargeCardNavHost(navController, backStackEntry)
        }
    }
}
