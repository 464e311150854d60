package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui3.ContinueButton

/**
 * The welcome screen, the start of the intro graph (OnboardingRoute): the intro page
 * ([ContinueButton]) whose continue button leads to the welcome selection (OnboardingDetailsRoute).
 * Taps while the entry is not resumed (during a transition) are dropped.
 */
@Composable
fun WelcomeScreen(navController: NavController, backStackEntry: NavBackStackEntry) {
    val onContinue = remember(navController, backStackEntry) {
        {
            if (backStackEntry.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                navController.navigate(OnboardingDetailsRoute)
            }
        }
    }
    ContinueButton(onContinueClicked = onContinue)
}
