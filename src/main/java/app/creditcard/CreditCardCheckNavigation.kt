package app.creditcard

import app.deeplink.DeepLinkRegistrar
import app.nav.creditcard.CreditCardFormGraph
import app.ui2.addDestination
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
