package userlist

import app.deeplink.ActionCallbacks
import app.ui2.addDestination
import destinations.DestinationContent
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import routes.UserListRoute

/**
 * Registers the user list destination in the navigation graph.
 */
object UserListNavGraph : ActionCallbacks {
    override fun NavGraphBuilder.register(
        navController: NavController,
    ) {
        // Binds UserListRoute to UserListDestination. Its content gets navController and selector
        // 12.
        addDestination(
            UserListDestination,
            UserListRoute::class,
            emptyList(),
            null,
            DestinationContent(navController, 12),
        )
    }
}
