/*
 * Adds UserListRoute with UserListGraph as its destination class, an empty list and null. It also
 * passes a NavGraphRegistrar built from the given navController with kind 12.
 */
package userlist

import app.deeplink.DeepLinkRegistrar
import app.navigation.routes.NavGraphRegistrar
import app.ui2.addDestination
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

/**
 * Registers the user list destination in the navigation graph.
 */
object UserListNavGraph : DeepLinkRegistrar {
    override fun NavGraphBuilder.register(
        navController: NavController,
    ) {
        addDestination(
            UserListRoute,
            UserListGraph::class,
            emptyList(),
            null,
            NavGraphRegistrar(navController, 12),
        )
    }
}
