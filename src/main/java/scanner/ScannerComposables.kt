package scanner

import app.ui.components.bridge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.address.AddressFormScreen
import app.callbacks.ContractChargingSummary as ChargeCardGraph
import app.cards.ui.cardsScreen
import app.createcontract.registration.rememberParentEntry
import app.executors.MapScreens.MapScreen
import app.login.LoginScreen
import app.navigation.SettingsNavHost
import app.payment.screen.RecurringPaymentRoute
import app.ui2.ChargeDetailRoute
import app.ui2.ContractRoutes.ContractRoute
import app.ui2.GuestChargeProcessScreen
import app.ui3.RefreshableScreen
import app.ui3.ViewModelNavEntry
import app.charging.nav.ChargingStartScreen
import app.charging.nav.ChargingSummaryScreen
import app.charging5.MinoDorDetailsScreen
import app.charging5.MinoDorScreen
import app.onboarding.WelcomeScreen
import app.branding.ChargeCardNavHost as PresentationScreen
import app.branding.ChargeCardNavHost as PresentationSettingsScreen

// Each variant renders the content of one navigation destination.
// The compose compiler gives a class that implements a composable function type no erased
// Function4 bridge, so the class takes the composer itself and runs the content through the bridge.
class ScannerComposables(val navController: NavController, val caseIndex: Int) :
    (AnimatedVisibilityScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) =
        bridge(composer) { content(scope, backStackEntry) }

    @Composable
    fun content(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // Variants 0 to 17 map to fixed screens; every other value, negatives included, renders
        // the charging card selection (variant 18).
        when (caseIndex) {
            // This screen is the only one given both its own entry and the parent entry.
            0 -> RefreshableScreen(
                navController,
                backStackEntry,
                rememberParentEntry(navController, backStackEntry)
            )

            1 -> AddressFormScreen(navController, backStackEntry)
            2 -> WelcomeScreen(navController, backStackEntry)
            3 -> ViewModelNavEntry(navController, backStackEntry)
            // Variants 4, 9 to 11 and 13 to 16 get the parent entry from rememberParentEntry in
            // place of their own entry; 12's view model reads its own route's arguments.
            4 -> PresentationScreen(navController, rememberParentEntry(navController, backStackEntry))
            5 -> PresentationSettingsScreen(navController, backStackEntry)
            6 -> LoginScreen(navController, backStackEntry, null, currentComposer, 0)
            // Variant 7 receives no back stack entry at all; 17 gets the parent entry only.
            7 -> SettingsNavHost(navController)
            8 -> MapScreen(navController, backStackEntry)
            9 -> MinoDorScreen(navController, rememberParentEntry(navController, backStackEntry))
            10 -> MinoDorDetailsScreen(navController, rememberParentEntry(navController, backStackEntry))
            11 -> ChargeDetailRoute(navController, rememberParentEntry(navController, backStackEntry))
            12 -> RecurringPaymentRoute(navController, hiltViewModel(backStackEntry))
            13 -> ChargeCardGraph(navController, rememberParentEntry(navController, backStackEntry))
            14 -> ChargingSummaryScreen(navController, rememberParentEntry(navController, backStackEntry))
            15 -> ChargingStartScreen(navController, rememberParentEntry(navController, backStackEntry))
            16 -> GuestChargeProcessScreen(navController, rememberParentEntry(navController, backStackEntry))
            17 -> ContractRoute(navController, rememberParentEntry(navController, backStackEntry))
            else -> cardsScreen(navController, backStackEntry)
        }
    }
}
