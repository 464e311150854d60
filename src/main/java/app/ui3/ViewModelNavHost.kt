package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.IntroNavigationAction
import app.onboarding.IntroViewModel
import app.ui3.RegistrationPrompts.RegistrationPrompt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Shows the registration prompt with its two actions bound to [backStackEntry], [viewModel]
 * and [navController].
 *
 * @param viewModel defaults to the view model of the current view model store owner
 */
@Composable
fun ViewModelNavEntry(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: IntroViewModel = hiltViewModel()
) {
    // The two actions differ only in the last argument: 0 for navigation and 1 for registration.
    // Both use the same keys, so each is rebuilt only when the entry, view model or controller
    // changes.
    RegistrationPrompt(
        onWithoutRegistrationClicked = remember(backStackEntry, viewModel, navController) {
            IntroNavigationAction(
                backStackEntry, viewModel, navController, 0
            )
        },
        onRegisterClicked = remember(backStackEntry, viewModel, navController) {
            IntroNavigationAction(
                backStackEntry, viewModel, navController, 1
            )
        }
    )
}
