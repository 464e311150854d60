package app.createcontract.registration

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navigation.routes.NavGraphRegistrar
import app.errors.NavGraphLambdas
import app.navgraph.NavControllerLambdas
import app.navigation.routes2.NavRouteRegistrationGraph
import app.ui2.addDestination

object RegistrationNavGraph : NavGraphRegistrar {
  override fun NavGraphBuilder.buildGraph(
    navController: NavController
  ) {
    val addComposable = NavGraphLambdas(10)

    // Registers the registration flow as one graph typed by NavRouteRegistrationGraph, starting at
    // NavRouteRegistrationStart, and hands the same navController to its lambdas.
    addDestination(
      NavRouteRegistrationStart,
      route = NavRouteRegistrationGraph::class,
      emptyList(),
      addComposable = addComposable,
      NavControllerLambdas(navController, 6),
    )
  }
}
