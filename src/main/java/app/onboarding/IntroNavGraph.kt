/*
 * Registers the intro route with the navigation graph. It binds NavRouteIntroGraph to
 * OnboardingRoute through addDestination, with no deep-link entries and a NavGraphRegistrar built
 * from the caller's NavController.
 */
package app.onboarding

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar
import app.navigation.routes.NavGraphRegistrar
import app.ui2.addDestination
import intrograph.NavRouteIntroGraph

object IntroNavGraph : DeepLinkRegistrar {
    /**
     * Runs as an extension on the NavGraphBuilder being built, so the destination is added to that
     * builder's graph.
     */
    override fun NavGraphBuilder.register(
        navController: NavController
    ) {
        // Binds the NavRouteIntroGraph route to OnboardingRoute and a NavGraphRegistrar that wraps
        // navController.
        addDestination(
            OnboardingRoute,
            NavRouteIntroGraph::class,
            emptyList(),
            null,
            NavGraphRegistrar(navController, 21)
        )
    }
}
