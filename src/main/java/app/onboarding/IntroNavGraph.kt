package app.onboarding

import J5.J0_2
import androidx.navigation.NavController
import X2.z
import app.navigation.EventId
import app.navigation.routes.NavGraphRegistrar
import app.screens.EmptyState

object IntroNavGraph : EventId {
    override fun registerRoutes(
        graphBuilder: z,
        navController: NavController
    ) {
        // Binds the EmptyState route to ActionCallbacks and a NavGraphRegistrar that wraps
        // navController.
        J0_2.b(
            graphBuilder,
            ActionCallbacks,
            EmptyState::class,
            emptyList<Any?>(),
            null,
            NavGraphRegistrar(navController, 21)
        )
    }
}
