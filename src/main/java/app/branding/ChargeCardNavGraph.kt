package app.branding

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.ui2.addDestination
import app.navigation.BrandingRoute
import app.navigation.routes.NavGraphRegistrar

object ChargeCardNavGraph : DeepLinkRegistrar {

    override fun NavGraphBuilder.register(navController: NavController) {
        // The graph starts at the branding screen (NavGraphRegistrar 8: ChargeCardNavHost,
        // whose view model is scoped to the back stack entry).
        addDestination(BrandingRoute, ChargeCardRoute::class, emptyList(), null, NavGraphRegistrar(navController, 8))
    }
}
