package app.ui3

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.components.bridge

/** Compiled-form entries of NavEntryHelpers.kt for Java restart lambdas. */
object NavEntryHelpers {
    /** [NavEntryContent] (DispatchingComposable kind 11). */
    @JvmStatic
    fun NavEntryContent(
        navController: NavController,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = bridge(composer) { app.ui3.NavEntryContent(navController, backStackEntry) }
}
