package app.filter3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.transactions2.TransactionsViewModel

/**
 * Compiled-form entries of FilterNavigationKt.kt for the Java restart lambdas (app.transactions2
 * RouteContent, RouteOverlayContent): arguments in the order the compiled callers pass them, then
 * composer and changed flags.
 */
object FilterNavigationKt {

    /** The transaction filter screen over [filterState]; up goes to [onNavigateUp]. */
    @JvmStatic
    fun FilterContent(filterState: FilterState, onNavigateUp: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            app.filter3.FilterContent(filterState, onNavigateUp, modifier ?: Modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }

    /** The filter destination: the graph's shared [viewModel]'s filter state, up pops [backStackEntry]. */
    @JvmStatic
    fun filterRoute(
        navController: NavController,
        backStackEntry: NavBackStackEntry,
        navGraphBackStackEntry: NavBackStackEntry,
        viewModel: ViewModel,
        composer: Composer,
        changed: Int,
    ) {
        val block: @Composable () -> Unit = {
            // The Java caller passes the graph's TransactionsViewModel (internal, so typed ViewModel here).
            FilterNavigation(navController, backStackEntry, navGraphBackStackEntry, viewModel as TransactionsViewModel)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }
}
