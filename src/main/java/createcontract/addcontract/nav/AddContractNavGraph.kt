package createcontract.addcontract.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import app.deeplink.DeepLinkRegistrar
import app.ui2.addDestination
import createcontract.contractprovider.ContractProviderScreen

object AddContractNavGraph : DeepLinkRegistrar {

    /**
     * Registers only the contract-provider step. The route content receives navController so it
     * can navigate onward.
     */
    override fun NavGraphBuilder.register(navController: NavController) {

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
