package scanner

import app.deeplink.DeepLinkRegistrar
import navcontent.NavigationContent
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import routes.composable
import scan.ScannerRoute

object ScannerNavGraph : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(navController: NavController) {
        // Scanner destination content comes from NavigationContent with variant 20; ScannerRoute
        // is the route type.
        composable(
            ScannerDestination,
            ScannerRoute::class,
            emptyList(),
            null,
            NavigationContent(navController, 20)
        )
    }
}
