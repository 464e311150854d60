package app.common

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.deeplink.DeepLinkRegistrar

/**
 * Runs registrars against one graph builder, all with the same NavController.
 */
class GraphRegistry(val builder: NavGraphBuilder, val navController: NavController) {
    fun register(registrar: DeepLinkRegistrar) {
        with(registrar) { builder.register(navController) }
    }
}
