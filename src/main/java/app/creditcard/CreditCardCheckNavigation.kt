package app.creditcard

import app.deeplink.DeepLinkRegistrar
import app.navigation.routes.NavGraphRegistrar
import de.syletec.ladeapp.screens.creditcardform.NavRouteCreditCardFormGraph as CreditCardFormGraph
import androidx.navigation.compose.composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

object CreditCardCheckNavigation : DeepLinkRegistrar {

    override fun NavGraphBuilder.register(navController: NavController) {
        composable<CreditCardFormGraph> {
            // The view model is shared through navController; cancel goes up one level, and submit
            // hands the result to the screen below (NavGraphRegistrar 15: credit_card_form_result).
            CreditCardCheckScreen(
                viewModel = navController.shareViewModel<CreditCardCheckViewModel>(),
                onCancel = { navController.navigateUp() },
                onSubmit = NavGraphRegistrar(navController, 15)
            )
        }
    }
}
