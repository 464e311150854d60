/*
 * Adds the favourites section to the app's navigation as a deep-link registrar and passes the
 * caller's NavController down to the screen.
 */
package app.favorites.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.favorites.NavRouteFavoritesGraph
import app.deeplink.DeepLinkRegistrar

object StationsNavGraph : DeepLinkRegistrar {

    override fun NavGraphBuilder.register(
        navController: NavController
    ) {

        // Nested graph keyed by NavRouteFavoritesGraph. Entering it opens FavoritesRoute, the only destination
        // declared here.
        navigation<NavRouteFavoritesGraph>(
            startDestination = NavRouteFavorites,
        ) {
            // The destination's back stack entry goes to FavoritesRoute along with the controller,
            // so the screen gets both the controller it navigates with and its own entry.
            composable<NavRouteFavorites> {
                FavoritesRoute(
                    navController = navController, backStackEntry = it,
                )
            }
        }

    }
}
