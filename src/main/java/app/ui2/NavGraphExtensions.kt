package app.ui2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import androidx.navigation.get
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
    composableBlock: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>,
) {
    // The block comes in compiled form (a ComposableLambda); a cast to the composable function type
    // would fail Kotlin's arity check (the lambda reports arity 2), so it is called through Function4.
    val currentDestination = ComposeNavigatorDestinationBuilder(
        provider[ComposeNavigator::class],
        classAType,
        emptyMap(),
    ) { entry -> composableBlock.invoke(this, entry, currentComposer, 0) }
    for (navArg in deepLinks) {
        currentDestination.deepLink(navArg)
    }
    destination(currentDestination)
}

/**
 * Builds a nested graph with no typed arguments and lets the caller fill it, with the given deep
 * links and enter transition (Compose Navigation's navigation() builder).
 */
public fun NavGraphBuilder.addDestination(
    graphItem: Any,
    route: KClass<*>,
    deepLinks: List<NavDeepLink>,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
    destination: NavGraphBuilder.() -> Unit
) {
    navigation(graphItem, route, emptyMap(), deepLinks, enterTransition, null, null, null, null, destination)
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
