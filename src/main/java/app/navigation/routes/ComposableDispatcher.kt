/*
 * Supplies a navigation destination's composable body as an object instead of a lambda. The
 * NavController and a fixed index are captured at construction. Each invocation, with the
 * animation scope, back stack entry, Composer and change flags, turns that index into exactly one
 * screen call. Five numbered branches and the fallback take no back stack entry and pass 0. Ten
 * numbered branches and the fallback first get a view model from entryViewModel with the same
 * controller and entry and pass it to the screen.
 */
package app.navigation.routes

import androidx.navigation.NavController
import account.delete.LoginScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.contract.ui.ContractScreens.showContractRoute
import app.createcontract.registration.rememberViewModel as entryViewModel
import app.navigation.routes.AddContractConfirmationRoute as MainScreen
import app.navigation.routes.ContractInfoRoute as showContractDetailsRoute
import app.navigation.routes.DebugSettingsRoute as EntryScreen
import app.navigation.routes.EditNameRoute as DefaultScreen
import app.navigation.routes.OrderCardsRoute as billingAddressScreen
import app.navigation.routes.PaymentMethodEditRoute as SupportScreen
import app.navigation.routes.ProfileSupportRoute
import app.navigation.routes.ProvidersRoute as TopBar
import app.profile.ProfileRoute
import app.ui2.CardChargesRoute
import app.ui2.RefreshableScreen

// Composable content of a destination; the index selects which screen is shown.
class ComposableDispatcher(
    val navController: NavController,
    val caseIndex: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
{
    // "n and 0x70" passes on only the changed bits of the back stack entry.
    override fun invoke(
        composable: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        n: Int,
    ) {
        // The index must match the one each destination was registered with; any value outside 0
        // to 28, negative ones included, shows ProfileSupportRoute.
        when (this.caseIndex) {
            // The mask keeps only the 0x70 bits: for n = 0x7F the screen gets 0x70, and for n =
            // 0x0F it gets 0. Cases 9 to 12 have the same shape, with two null arguments.
            0 -> LoginScreen(this.navController, navBackStackEntry, null, null, composer, n and 0x70)
            // No back stack entry is handed to this screen, so the change flags have nothing to
            // describe and 0 is passed. Cases 2, 13, 14 and 15 follow the same shape.
            1 -> CardChargesRoute(this.navController, null, composer, 0)
            2 -> ChargingCardRoute(this.navController, null, composer, 0)
            // Cases 3 to 8 pass the entry with a single null argument, one fewer than case 0.
            3 -> TermsRoute(this.navController, navBackStackEntry, null, composer, n and 0x70)
            4 -> ProfileDetailsScreen(this.navController, navBackStackEntry, null, composer, n and 0x70)
            5 -> EntryScreen(this.navController, navBackStackEntry, null, composer, n and 0x70)
            6 -> TopBar(this.navController, navBackStackEntry, null, composer, n and 0x70)
            7 -> legalRoute(this.navController, navBackStackEntry, null, composer, n and 0x70)
            8 -> ProfileRoute(this.navController, navBackStackEntry, null, composer, n and 0x70)
            9 -> DefaultScreen(this.navController, navBackStackEntry, null, null, composer, n and 0x70)
            10 -> PhoneNumberRoute(this.navController, navBackStackEntry, null, null, composer, n and 0x70)
            11 -> EditSalutationRoute(this.navController, navBackStackEntry, null, null, composer, n and 0x70)
            12 -> CompanyEditRoute(this.navController, navBackStackEntry, null, null, composer, n and 0x70)
            13 -> RefreshableScreen(this.navController, null, composer, 0)
            14 -> showContractDetailsRoute(this.navController, null, composer, 0)
            15 -> PricingScreen(this.navController, null, composer, 0)
            // Cases 16 and 25 make the same call, so either index shows showContractRoute with
            // identical arguments.
            16 -> showContractRoute(this.navController, navBackStackEntry, null, composer, n and 0x70)
            // entryViewModel runs inside this branch with the current Composer, so the view model
            // is requested only while index 17 is the one shown. The result is passed right after
            // the back stack entry, ahead of two null arguments. Cases 18 to 23 and 26 to 28
            // repeat this pattern.
            17 -> billingAddressScreen(this.navController, navBackStackEntry, entryViewModel(this.navController, navBackStackEntry, composer), null, null, composer, n and 0x70)
            18 -> PaymentScreen(this.navController, navBackStackEntry, entryViewModel(this.navController, navBackStackEntry, composer), null, null, composer, n and 0x70)
            19 -> SupportScreen(this.navController, navBackStackEntry, entryViewModel(this.navController, navBackStackEntry, composer), null, null, composer, n and 0x70)
            20 -> PaymentContractScreen(this.navController, navBackStackEntry, entryViewModel(this.navController, navBackStackEntry, composer), null, null, composer, n and 0x70)
            21 -> SearchRoute(this.navController, navBackStackEntry, entryViewModel(this.navController, navBackStackEntry, composer), null, null, composer, n and 0x70)
            22 -> AddContractScreen(this.navController, navBackStackEntry, entryViewModel(this.navController, navBackStackEntry, composer), null, null, composer, n and 0x70)
            23 -> AddressScreen(this.navController, navBackStackEntry, entryViewModel(this.navController, navBackStackEntry, composer), null, null, composer, n and 0x70)
            // Case 24 breaks the view-model run: like case 3, it passes the entry, one null and
            // the masked flags.
            24 -> MainScreen(this.navController, navBackStackEntry, null, composer, n and 0x70)
            25 -> showContractRoute(this.navController, navBackStackEntry, null, composer, n and 0x70)
            // Cases 26 to 28 return to the view-model shape of cases 17 to 23.
            26 -> ScreenContent(this.navController, navBackStackEntry, entryViewModel(this.navController, navBackStackEntry, composer), null, null, composer, n and 0x70)
            27 -> CustomerForm(this.navController, navBackStackEntry, entryViewModel(this.navController, navBackStackEntry, composer), null, null, composer, n and 0x70)
            28 -> showAddressForm(this.navController, navBackStackEntry, entryViewModel(this.navController, navBackStackEntry, composer), null, null, composer, n and 0x70)
            else -> ProfileSupportRoute(this.navController, entryViewModel(this.navController, navBackStackEntry, composer), null, composer, 0)
        }
    }
}
