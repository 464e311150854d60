package app.branding

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.ui2.addDestination

object ChargeCardNavGraph : DeepLinkRegistrar {

    override fun NavGraphBuilder.register(navController: NavController) {
        // The view model is scoped to each back stack entry through hiltViewModel(backStackEntry).
        addDestination(ChargeCardNavGraphMapper, ChargeCardRoute::class, emptyList(), null) { backStackEntry ->
            ChargeCardNavHost(navController, backStackEntry)
        }
    }
}
