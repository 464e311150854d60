/*
 * Builds the main activity's navigation graph from a NavGraphBuilder: invoke wraps that builder
 * and the captured navController in one GraphRegistry and hands it twenty-four feature graphs, one
 * after another. Nothing is kept between calls, so each invocation registers the whole list again
 * on the builder it receives.
 */
package app.di

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.address.AddressNavRegistrar
import app.branding.ChargeCardNavGraph
import app.charging.nav.ChargingNavGraph
import app.common.GraphRegistry
import app.createcontract.registration.RegistrationNavGraph
import app.creditcard.CreditCardCheckNavigation
import app.dispatch2.InvoiceDetailsNavGraph
import app.favorites.ui.StationsNavGraph
import app.filter4.FilterNavGraphBuilder
import app.login.LoginNavGraphRegistrar
import app.map3.MapNavGraphBuilder
import app.navigation.MinoDorNavGraph
import app.navigation.PresentationNavGraph
import app.navigation.ProfileSupportNavGraph
import app.navigation.ScannerGraphRegistrar
import app.navigation.SettingsRouteRegistrar
import app.navigation.routes.ProfileNavGraph
import app.onboarding.IntroNavGraph
import app.operator.OperatorNavRegistrar
import app.transactions.unauth.UnauthTransactionsNavGraph
import app.transactions2.TransactionsNavigation
import addressform.unauth.AddressNavGraphRegistrar
import createcontract.addcontract.nav.AddContractNavGraph
import scanner.ScannerNavGraph
import userlist.UserListNavGraph

/**
 * The NavHost builder of the main activity: every feature graph, registered around [navController]
 * (the same list as LambdaSwitch case 14).
 */
class AppNavGraph(private val navController: NavController) : (NavGraphBuilder) -> Unit {
    /**
     * The registry made here lives only for this call, and every feature registration in it shares
     * the same navController.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // apply sends each register call below to this one registry, in source order; adding a
        // feature means one more register line here and its import.
        GraphRegistry(builder, navController).apply {
            register(MinoDorNavGraph)
            register(SettingsRouteRegistrar)
            register(FilterNavGraphBuilder)
            register(LoginNavGraphRegistrar)
            register(ProfileNavGraph)
            register(ChargingNavGraph)
            register(ChargeCardNavGraph)
            register(StationsNavGraph)
            register(AddressNavRegistrar)
            register(PresentationNavGraph)
            register(ScannerGraphRegistrar)
            register(RegistrationNavGraph)
            register(OperatorNavRegistrar)
            register(InvoiceDetailsNavGraph)
            register(UnauthTransactionsNavGraph)
            register(MapNavGraphBuilder)
            register(AddContractNavGraph)
            register(ScannerNavGraph)
            register(AddressNavGraphRegistrar)
            register(IntroNavGraph)
            register(TransactionsNavigation)
            register(UserListNavGraph)
            register(CreditCardCheckNavigation)
            // The last registration; a feature left off this list is not registered by this
            // builder.
            register(ProfileSupportNavGraph)
        }
    }
}
