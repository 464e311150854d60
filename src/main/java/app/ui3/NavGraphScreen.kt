/*
 * Shows the credit card form for a navigation graph. It uses the passed view model, or else
 * resolves one with the graph's back stack entry as owner, its Hilt factory and its default
 * creation extras.
 */
package app.ui3

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.creditcard.CreditCardCheckViewModel
import app.navigation.routes.NavGraphRegistrar
import app.creation.ViewModelResolver

@Composable
fun NavGraphScreen(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: CreditCardCheckViewModel? = null
) {
    // Get ViewModel scoped to this nav graph
    val vm = viewModel ?: run {
        ViewModelResolver.resolve(CreditCardCheckViewModel::class.java, navGraphBackStackEntry, getHiltViewModelFactory(navGraphBackStackEntry), navGraphBackStackEntry.defaultViewModelCreationExtras) as CreditCardCheckViewModel
    }

    // Passes the view model's url and a back action that pops the back stack once.
    CreditCardFormScreen(
        onBack = sharedClient { navController.popBackStack() },
        url = vm.url,
        onNavigateback = NavGraphRegistrar(navController, 15),
        null
    )
}
