package createcontract.addcontract.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.deeplink.DeepLinkGraph
import app.ui2.addDestination
import createcontract.contractprovider.ContractProviderScreen

object AddContractNavGraph : DeepLinkGraph {

    /**
     * Registers only the contract-provider step. The route content receives navController so it
     * can navigate onward.
     */
    override fun NavGraphBuilder.register(navController: NavHostController) {

        addDestination(
            NavRouteAddContractContractProvider,
            ContractProviderScreen::class,
            emptyList(),
            { },
        ) {
            AddContractProviderRoute(navController)
        }

    }
}
