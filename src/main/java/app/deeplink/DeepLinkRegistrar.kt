package app.deeplink

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

/**
 * Adds one feature's destinations (usually a nested graph) to the app's navigation graph. The
 * NavHost of MainActivity runs every registrar once, in the order of the list in LambdaSwitch.
 */
interface DeepLinkRegistrar {
    fun NavGraphBuilder.register(navController: NavController)
}
