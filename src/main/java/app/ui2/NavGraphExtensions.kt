package app.ui2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import java.io.File
import kotlin.reflect.KClass

/**
 * Adds a composable destination for the route class and attaches every given deep link in list
 * order.
 */
public fun NavGraphBuilder.addDeepLinks(
    classAType: KClass<*>,
    deepLinks: List<NavDeepLink>,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    val currentDestination = ComposeNavigatorDestinationBuilder(
        provider[ComposeNavigator::class],
        classAType,
        content
    )
    for (navArg in deepLinks) {
        currentDestination.deepLink(navArg)
    }
    destination(currentDestination)
}

/**
 * Builds a nested graph with no typed arguments and lets the caller fill it. Deep links and the
 * enter transition are then added to the built graph.
 */
public fun NavGraphBuilder.addDestination(
    graphItem: Any,
    route: KClass<*>,
    deepLinks: List<NavDeepLink>,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
    destination: NavGraphBuilder.() -> Unit
) {
    val child = NavGraphBuilder(
        provider,
        graphItem,
        route,
        emptyMap()
    )
    destination(child)
    val currentDestination = child.build()
    for (link in deepLinks) {
        currentDestination.addDeepLink(link)
    }
    (currentDestination as? ComposeNavGraphNavigator.ComposeNavGraph)?.apply {
        // Set only when the built graph is a ComposeNavGraph. For any other graph type the
        // transition is ignored.
        this.enterTransition = enterTransition
    }
    addDestination(currentDestination)
}

/**
 * Resolves under the application context's files directory. For example, name "settings" gives
 * datastore/settings.preferences_pb.
 */
fun preferencesDataStoreFile(context: Context, name: String): File {
    return File(
        context.applicationContext.filesDir,
        "datastore/$name.preferences_pb"
    )
}
