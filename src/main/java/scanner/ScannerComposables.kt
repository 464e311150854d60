package scanner

import about.AboutScreen
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import common.AddCardScreen
import common.CardDetailScreen
import common.ChargingCardsScreen
import common.rememberParentEntry
import contract.ContractScreen
import history.ChargingHistoryScreen
import invoice.InvoiceDetailScreen
import invoice.InvoiceListScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import routes.AccountScreen
import routes.BillingAddressScreen
import routes.ConsentScreen
import routes.NotificationSettingsScreen
import routes.PaymentMethodsScreen
import routes.ProfileScreen
import session.SessionDetailScreen
import station.StationScreen
import support.SupportScreen
import tariff.TariffScreen
import vehicle.VehicleScreen

// Each variant renders the content of one navigation destination.
class ScannerComposables(val navController: NavController, val caseIndex: Int) :
    @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // Variants 0 to 17 map to fixed screens; every other value, negatives included, renders
        // StationScreen.
        when (caseIndex) {
            // This screen is the only one given both its own entry and the parent entry.
            0 -> ChargingCardsScreen(
                navController,
                backStackEntry,
                rememberParentEntry(navController, backStackEntry)
            )

            1 -> ContractScreen(navController, backStackEntry)
            2 -> CardDetailScreen(navController, backStackEntry)
            3 -> AddCardScreen(navController, backStackEntry)
            // Variants 4 and 9 to 16 get the parent entry from rememberParentEntry in place of
            // their own entry.
            4 -> InvoiceListScreen(navController, rememberParentEntry(navController, backStackEntry))
            5 -> InvoiceDetailScreen(navController, backStackEntry)
            6 -> SessionDetailScreen(navController, backStackEntry)
            // Variants 7 and 17 receive no back stack entry at all.
            7 -> SupportScreen(navController)
            8 -> VehicleScreen(navController, backStackEntry)
            9 -> TariffScreen(navController, rememberParentEntry(navController, backStackEntry))
            10 -> ProfileScreen(navController, rememberParentEntry(navController, backStackEntry))
            11 -> AccountScreen(navController, rememberParentEntry(navController, backStackEntry))
            12 -> PaymentMethodsScreen(navController, rememberParentEntry(navController, backStackEntry))
            13 -> ChargingHistoryScreen(navController, rememberParentEntry(navController, backStackEntry))
            14 -> NotificationSettingsScreen(navController, rememberParentEntry(navController, backStackEntry))
            15 -> BillingAddressScreen(navController, rememberParentEntry(navController, backStackEntry))
            16 -> ConsentScreen(navController, rememberParentEntry(navController, backStackEntry))
            17 -> AboutScreen(navController)
            else -> StationScreen(navController, backStackEntry)
        }
    }
}
