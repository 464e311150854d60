package app.createcontract.registration

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.navigation.routes.NavGraphRegistrar
import app.navigation.routes2.NavRouteRegistrationGraph
import app.ui2.addDestination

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
  }
}
