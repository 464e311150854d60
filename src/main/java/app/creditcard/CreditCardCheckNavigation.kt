package app.creditcard

import app.deeplink.DeepLinkRegistrar
import de.syletec.ladeapp.screens.creditcardform.NavRouteCreditCardFormGraph as CreditCardFormGraph
import androidx.navigation.compose.composable as addDestination
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

object CreditCardCheckNavigation : DeepLinkRegistrar {

    override fun NavGraphBuilder.register(navController: NavController) {
        addDestination<CreditCardFormGraph> {
            // The view model is shared through navController; cancel goes up one level, and submit
            // does nothing.
            CreditCardCheckScreen(
                viewModel = navController.shareViewModel<CreditCardCheckViewModel>(),
                onCancel = { navController.navigateUp() },
                onSubmit = {}
            )
        }
    }
}
