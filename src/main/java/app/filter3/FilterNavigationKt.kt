/*
 * Builds the filter screen. FilterNavigation takes the filter state from a TransactionsViewModel
 * tied to the navigation graph's entry and hands it to FilterContent. FilterContent draws a top
 * bar with up to two rows of filter chips above the full filter list. Both chip rows toggle a
 * filter and then record it as recent, and navigating up pops the back stack.
 */
package app.filter3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.transactions2.TransactionsViewModel
import app.ui.components.TopBarOptions
import app.filter3.FilterScaffold as ClickableSurface
import app.theme.ThemeUtils
import de.syletec.ladeapp.R

/**
 * The view model is obtained from navGraphBackStackEntry, so screens under that graph share one
 * instance and with it one FilterState.
 */
@Composable
internal fun FilterNavigation(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: TransactionsViewModel = hiltViewModel(navGraphBackStackEntry),
) {
    // Reads the flow's current value; when the view model emits a new FilterState, this screen
    // recomposes with it.
    val state = viewModel.filterState.collectAsState().value
    FilterContent(
        state,
        {
            // Only leave the screen while its entry is still the active one
            if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Repeated taps after the first pop find the entry no longer resumed, so only one
                // screen is popped.
                navController.popBackStack()
            }
        },
    )
}

@Composable
fun FilterContent(
    filterState: FilterState,
    onNavigateUp: () -> Unit,
    modifier: Modifier = Modifier
) {
    val color = ThemeUtils.colorLocal.current.surface
    val listState = rememberLazyListState()
    ClickableSurface(
        modifier = modifier,
        color,
        topBarOptions = TopBarOptions(
            stringResource(R.string.filter_top_bar_title),
            containerColor = color,
            onNavigateUp = onNavigateUp,
            content = {
                Column {
                    // Starts as the first three entries of allFilters and is shown only while it
                    // holds any entries.
                    val filters = filterState.recentFilters
                    if (filters.isNotEmpty()) {
                        // Toggling must come before recording. recordRecentFilter checks the new
                        // selection, so a filter just switched on leaves the recent row and one
                        // just switched off moves to its front.
                        FilterItemRow(
                            filters,
                            action = {
                                filterState.toggleFilter(it)
                                filterState.recordRecentFilter(it)
                            },
                            modifier = Modifier
                                .height(56.dp),
                        )
                    }
                    // Lists every filter with the same action as the recent row, plus extra
                    // horizontal padding.
                    FilterItemRow(
                        filterState.allFilters,
                        action = {
                            filterState.toggleFilter(it)
                            filterState.recordRecentFilter(it)
                        },
                        modifier = Modifier
                            .height(56.dp)
                            .padding(horizontal = 4.dp),
                    )
                }
            }
        ),
    ) {
        // The body lists all filters, and listState keeps its scroll position across
        // recompositions.
        FilterList(listState, filterState)
    }
}
