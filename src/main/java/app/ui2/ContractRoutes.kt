/*
 * Shows the pricing details destination by feeding the pricing view model's tariffs flow into
 * PricingDetailsScreen, with back wired to navigateUp and retry wired to refresh. The object also
 * holds a small byte test.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.charging.nav.StationDetailViewModel
import app.pricing.PricingDetailsViewModel

object ContractRoutes {
    @Composable
    fun ContractRoute(navController: NavController, navGraphBackStackEntry: NavBackStackEntry, stationDetailViewModel: StationDetailViewModel = hiltViewModel(navGraphBackStackEntry), pricingDetailsViewModel: PricingDetailsViewModel = hiltViewModel()) {
        val contractDetails =
            pricingDetailsViewModel.tariffs.collectAsStateWithLifecycle()
        val screenState =
            contractDetails.value
        PricingDetailsScreen(
            screenState,
            null,
            navController::navigateUp,
            pricingDetailsViewModel::refresh
        )
    }

    /**
     * True for signed byte values from -64 to 127, false for -128 to -65. For example, 0x80 (-128)
     * gives false and 0x41 (65) gives true.
     */
    fun isNotContinuationByte(b: Byte): Boolean {
        return b > -65
    }
}
