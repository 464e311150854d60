/*
 * Adds the add-contract flow to a navigation graph as one destination keyed by
 * AddContractProviderRoute.INSTANCE, whose nested entries NavGraphRegistrar fills for the given
 * controller.
 */
package createcontract.addcontract.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import app.deeplink.DeepLinkRegistrar
import app.ui2.addDestination
import app.createcontract.NavRouteAddContractGraph
import app.navigation.routes.NavGraphRegistrar

object AddContractNavGraph : DeepLinkRegistrar {

    override fun NavGraphBuilder.register(navController: NavController) {

        addDestination(
            AddContractProviderRoute.INSTANCE,
            NavRouteAddContractGraph::class,
            emptyList(),
            null,
        ) {
            // Creates the registrar and applies it to this nested builder at once.
            NavGraphRegistrar(navController, 2)(this)
        }

    }
}
