package app.createcontract.registration

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.address.AddressListScreen
import app.address.ProvideAddressRoute
import app.branding.CardScreens
import app.cardpin.HandleCardPinRequest
import app.contract.ui.ContractScreens
import app.dao2.ScreenHost
import app.dispatch2.InvoicesRoute
import app.favorites.ui.FavoritesRoute
import app.filter2.FilterScreenRoute
import app.filter3.FilterRoute
import app.filter4.filterRoute
import app.filter4.operatorFilterRoute
import app.filter4.tariffFilterRoute
import app.scanner.CameraPermissionGate
import app.ui2.CheckoutDestination
import app.ui2.CheckoutRoute
import app.ui2.CustomerScreen
import app.ui2.EditAddressScreen
import app.ui2.MapAction
import app.ui2.NavGraphEntry
import app.ui2.PaymentScreen
import app.ui2.PriceScreen
import app.ui2.SearchScreen
import app.ui3.NavGraphScreen
import app.ui3.QrCodeScannerRoute
import app.ui3.RetryScreen
import app.ui3.ViewModelHost
import app.ui3.handleBackStackEntry
import app.ui3.rememberViewModel
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.D1_2

/**
 * Inhalt der `composable`-Ziele des Navigationsgraphen; [caseIndex] wählt den angezeigten Bildschirm.
 */
class NavComposables(
  val navController: NavController,
  val caseIndex: Int
) : (AnimatedContentScope, NavBackStackEntry, Composer?, Int) -> Unit {
  /**
   * Runs as the content of one composable destination and shows exactly one screen, chosen by
   * kind. Kind numbers are positional, so renumbering a branch changes what every instance built
   * with that number displays.
   */
  override fun invoke(
    scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: Composer?,
    changed: Int
  ) {
    // Keeps only bits 4 to 6 of changed and drops the rest. For example, 0b1011_0110 (182) becomes
    // 0b0011_0000 (48). Only branches that hand backStackEntry straight to the screen pass these
    // bits on.
    val changedBits = changed and 0b0111_0000

    // rememberViewModel is called inside each branch, so only the screen actually shown creates a
    // view model. It always gets both the controller and the current back stack entry.
    when (caseIndex) {
      0 -> CheckoutRoute(
        navController = navController,
        backStackEntry = backStackEntry,
        viewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        null,
        composer = composer,
        changedBits
      )

      1 -> D1_2.a(
        navController,
        backStackEntry,
        rememberViewModel(navController, backStackEntry, composer),
        null,
        null,
        composer,
        changedBits
      )

      2 -> MapAction(
        navController = navController,
        backStackEntry = backStackEntry,
        mapViewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        null,
        composer = composer,
        changedBits
      )

      3 -> SearchScreen(
        navController = navController,
        backStackEntry = backStackEntry,
        searchViewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        null,
        composer = composer,
        changedBits
      )

      // Kinds 4, 6, 12, 16, 19 and 22 create no view model here. Only the controller and the back
      // stack entry are passed on.
      4 -> HandleCardPinRequest(
        navController = navController,
        navBackStackEntry = backStackEntry,
        null,
        composer = composer,
        changedBits
      )

      5 -> PriceScreen(
        navController = navController,
        backStackEntry = backStackEntry,
        priceViewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        null,
        composer = composer,
        changedBits
      )

      6 -> ContractScreens.showContractRoute(
        navController = navController,
        backStackEntry = backStackEntry,
        null,
        composer = composer,
        changedBits
      )

      7 -> CustomerScreen(
        navController = navController,
        backStackEntry = backStackEntry,
        customerViewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        null,
        composer = composer,
        changedBits
      )

      8 -> A1_2.a(
        navController,
        backStackEntry,
        rememberViewModel(navController, backStackEntry, composer),
        null,
        null,
        composer,
        changedBits
      )

      9 -> CheckoutDestination(
        navController = navController,
        backStackEntry = backStackEntry,
        selectProviderViewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        null,
        composer = composer,
        changedBits
      )

      10 -> PaymentScreen(
        navController = navController,
        backStackEntry = backStackEntry,
        paymentViewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        null,
        composer = composer,
        changedBits
      )

      // Here and in kinds 21 and 23 to 27, the screen does not receive backStackEntry directly,
      // and 0 is passed in place of changedBits.
      11 -> CardScreens.showChargeScreen(
        navController = navController,
        viewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        composer = composer,
        0
      )

      12 -> CameraPermissionGate(
        navController = navController,
        backStackEntry = backStackEntry,
        null,
        composer = composer,
        changedBits
      )

      13 -> EditAddressScreen(
        navController = navController,
        backStackEntry = backStackEntry,
        viewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        composer = composer,
        changedBits
      )

      14 -> NavGraphEntry(
        navController = navController,
        backStackEntry = backStackEntry,
        viewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        composer = composer,
        changedBits
      )

      15 -> InvoicesRoute(
        navController = navController,
        backStackEntry = backStackEntry,
        invoiceViewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        composer = composer,
        changedBits
      )

      16 -> ScreenHost.showScreen(
        navController = navController,
        backStackEntry = backStackEntry,
        null,
        composer = composer,
        changedBits
      )

      17 -> FilterScreenRoute(
        navController = navController,
        backStackEntry = backStackEntry,
        filterViewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        composer = composer,
        changedBits
      )

      18 -> QrCodeScannerRoute(
        navController = navController,
        backStackEntry = backStackEntry,
        viewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        composer = composer,
        changedBits
      )

      19 -> handleBackStackEntry(
        navController = navController,
        backStackEntry = backStackEntry,
        null,
        composer = composer,
        changedBits
      )

      20 -> FilterRoute(
        navController = navController,
        backStackEntry = backStackEntry,
        viewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        composer = composer,
        changedBits
      )

      21 -> NavGraphScreen(
        navController = navController,
        viewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        composer = composer,
        0
      )

      22 -> FavoritesRoute(
        navController = navController,
        backStackEntry = backStackEntry,
        null,
        composer = composer,
        changedBits
      )

      23 -> ViewModelHost(
        navController = navController,
        null,
        composer = composer,
        0
      )

      24 -> RetryScreen(
        navController = navController,
        null,
        composer = composer,
        0
      )

      25 -> filterRoute(
        navController = navController,
        null,
        composer = composer,
        0
      )

      26 -> operatorFilterRoute(
        navController = navController,
        null,
        composer = composer,
        0
      )

      27 -> tariffFilterRoute(
        navController = navController,
        null,
        composer = composer,
        0
      )

      // Kind 28 is the last explicit value. Any other number, including negatives and values above
      // 28, falls through to ProvideAddressRoute.
      28 -> AddressListScreen(
        navController = navController,
        backStackEntry = backStackEntry,
        viewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        composer = composer,
        changedBits
      )

      else -> ProvideAddressRoute(
        navController = navController,
        backStackEntry = backStackEntry,
        null,
        composer = composer,
        changedBits
      )
    }
  }
}
