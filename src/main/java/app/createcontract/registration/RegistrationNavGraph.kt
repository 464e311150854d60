package app.createcontract.registration

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.contract.ui.NavRouteOfferTariffs
import app.deeplink.DeepLinkRegistrar
import app.navigation.routes.NavGraphRegistrar
import app.navigation.routes2.NavRouteRegistrationGraph
import app.ui2.addDestination
import app.ui3.ContentScreen

object RegistrationNavGraph : DeepLinkRegistrar {
  override fun NavGraphBuilder.register(
    navController: NavController
  ) {
    // Registers the registration flow as one graph typed by NavRouteRegistrationGraph, starting at
    // NavRouteProvider, and hands the same navController to its lambdas.
    addDestination(
      NavRouteProvider.INSTANCE,
      route = NavRouteRegistrationGraph::class,
      emptyList(),
      enterTransition = null,
      destination = NavGraphRegistrar(navController, 6),
    )
    // The tariffs an offer's details open, in this flow and in the add-contract flow.
    composable<NavRouteOfferTariffs> { ContentScreen(navController, it) }
  }
}
