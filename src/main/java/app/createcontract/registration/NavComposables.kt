/*
 * Renders one navigation destination per instance as a function object whose invoke receives the
 * animation scope, the back-stack entry, the composer and a changed-flags integer. The fixed
 * caseIndex picks the screen composable. invoke hands that screen the shared navController and,
 * for most screens, the back-stack entry and a view model from rememberViewModel. It then passes
 * the composer and a masked slice of the flags.
 */
package app.createcontract.registration

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.contract.ui.ContractScreens

/**
 * Inhalt der `composable`-Ziele des Navigationsgraphen; [caseIndex] wählt den angezeigten Bildschirm.
 */
class NavComposables(
  val navController: NavController,
  val caseIndex: Int
) : (AnimatedContentScope, NavBackStackEntry, Composer?, Int) -> Unit {
  /**
   * A given instance always uses the same caseIndex, so every call recomposes the same screen;
   * only backStackEntry, composer and changed differ between calls.
   */
  override fun invoke(
    scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: Composer?,
    changed: Int
  ) {
    // Keeps only bits 4 to 6 of changed, so 0b1111_1111 gives 0b0111_0000 and 0b0000_1111 gives 0.
    // The branches below pass this slice as their last argument, except those that pass 0.
    val changedBits = changed and 0b0111_0000

    // Indices 0 to 28 map to named screens, and caseIndex 3, for example, shows SearchScreen. Any
    // other value, negative or above 28, falls to the else branch and shows AddressFormScreen.
    when (caseIndex) {
      // Each view-model branch calls rememberViewModel with the same navController, backStackEntry
      // and composer. The nulls fill the positional parameters between the view model and the
      // composer.
      0 -> CheckoutRoute(
        navController = navController,
        backStackEntry = backStackEntry,
        viewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        null,
        composer = composer,
        changedBits
      )

      1 -> EditAddressScreen(
        navController,
        backStackEntry,
        rememberViewModel(navController, backStackEntry, composer),
        null,
        null,
        composer,
        changedBits
      )

      // Indices 2 and 10 both build PaymentScreen with identical arguments, so either index shows
      // the same screen.
      2 -> PaymentScreen(
        navController = navController,
        backStackEntry = backStackEntry,
        paymentViewModel = rememberViewModel(navController, backStackEntry, composer),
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

      // This branch takes no view model; the entry goes to a parameter named navBackStackEntry,
      // and only one null precedes the composer.
      4 -> RegistrationConfirmationScreen(
        navController = navController,
        navBackStackEntry = backStackEntry,
        null,
        composer = composer,
        changedBits
      )

      5 -> ContractSelectionScreen(
        navController = navController,
        backStackEntry = backStackEntry,
        priceViewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        null,
        composer = composer,
        changedBits
      )

      // This is the only target reached through an imported object, ContractScreens; every other
      // branch calls a name visible without an import.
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

      8 -> BillingAddressScreen(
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

      // ChargeCardNavHost receives no backStackEntry, though the entry still feeds
      // rememberViewModel. It gets 0 rather than changedBits, so none of the caller's flag bits
      // reach it.
      11 -> ChargeCardNavHost(
        navController = navController,
        viewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        composer = composer,
        0
      )

      // Like indices 4, 6, 16, 19 and 22, this screen gets the entry and the flag slice but no
      // view model.
      12 -> CameraPermissionGate(
        navController = navController,
        backStackEntry = backStackEntry,
        null,
        composer = composer,
        changedBits
      )

      // Here and in every later view-model branch only one null precedes the composer, as at index
      // 11; the earlier ones pass two.
      13 -> OperatorRoute(
        navController = navController,
        backStackEntry = backStackEntry,
        viewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        composer = composer,
        changedBits
      )

      14 -> UserListScreen(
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

      16 -> showScreen(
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

      18 -> TransactionsAuthScreen(
        navController = navController,
        backStackEntry = backStackEntry,
        viewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        composer = composer,
        changedBits
      )

      19 -> TransactionDetailsScreen(
        navController = navController,
        backStackEntry = backStackEntry,
        null,
        composer = composer,
        changedBits
      )

      20 -> FilterNavigation(
        navController = navController,
        backStackEntry = backStackEntry,
        viewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        composer = composer,
        changedBits
      )

      // This has the same shape as index 11: the entry is used only for the view model, and the
      // flags are fixed at 0.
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

      // Indices 23 to 27 pass neither the back-stack entry nor a view model, only navController, a
      // null, the composer and 0.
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

      // Index 28 is the highest explicit case; AddressFormScreen in the else branch also takes the
      // entry but no view model.
      28 -> AddressListScreen(
        navController = navController,
        backStackEntry = backStackEntry,
        viewModel = rememberViewModel(navController, backStackEntry, composer),
        null,
        composer = composer,
        changedBits
      )

      else -> AddressFormScreen(
        navController = navController,
        backStackEntry = backStackEntry,
        null,
        composer = composer,
        changedBits
      )
    }
  }
}
