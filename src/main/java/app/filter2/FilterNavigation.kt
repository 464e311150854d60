/*
 * Connects the navigation route to the filter screen. The route reads the current filter holder
 * from a view model scoped to the nav graph entry and wraps navigate-up so it only fires from a
 * resumed entry. It hands both to the screen, which lays out a blue scaffold whose top bar actions
 * and list body receive the same holder.
 */
package app.filter2

import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.components.asComposableOf
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dispatch2.StationMapViewModel
import androidx.compose.foundation.layout.PaddingValues
import app.dispatch.ScreenContentSlots
import androidx.lifecycle.Lifecycle
import app.filter2.InvoiceFilterHeader
import app.ui.components.TopBarOptions
import app.ui.components.AppScaffold as ScreenScaffold
import app.theme.LocalAppColors
import app.filter2.ComposeDataHolder as ProviderFilterHolder

@Composable
fun FilterScreenRoute(
    navController: NavController, backStackEntry: NavBackStackEntry, navGraphBackStackEntry: NavBackStackEntry,
    viewModel: StationMapViewModel = hiltViewModel(navGraphBackStackEntry)
) {
    // Collecting here makes the route recompose whenever the filter holder changes, and
    // FilterScreen receives the newest holder.
    val collectAsState = viewModel.results.collectAsState()
    // The cast assumes the results flow carries a ProviderFilterHolder; any other value throws
    // ClassCastException.
    val query = collectAsState.value as ProviderFilterHolder
    // Only pops while this entry is RESUMED, so a second tap during the exit transition does not
    // pop a further destination; the lambda is remembered per entry and controller.
    val onNavigateUp = remember(backStackEntry, navController) {
        { if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) navController.navigateUp(); Unit }
    }
    FilterScreen(
        filterState = query, onNavigateUp,
    )
}


@Composable
fun FilterScreen(
    filterState: ProviderFilterHolder,
    onNavigateUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val systemBlue = LocalAppColors.current.systemBlue.color
    // Remembered so the scroll position survives recomposition of the screen.
    val listState = rememberLazyListState()

    // Scaffold padding is not used: the list is given empty PaddingValues.
    ScreenScaffold(
        modifier = modifier,
        backgroundColor = systemBlue,
        topBarOptions = TopBarOptions(
            title = stringResource(2131952290),
            containerColor = systemBlue,
            onNavigateUp = onNavigateUp,
            actions = rememberComposableLambda(-1047143249, true, ScreenContentSlots(capture = filterState, switchId = 21))
        ),
        content = { InvoiceFilterList(listState, filterState)(PaddingValues()) }
    )
}

/**
 * The headers are built once at top level and shared by every list that InvoiceFilterItems
 * builds.
 */
val statusHeader = composableLambdaInstance(-132046339, false, InvoiceFilterHeader(19)).asComposableOf<@Composable LazyItemScope.() -> Unit>()
/**
 * providerHeader is the item FilterLambda kind 0 emits above provider rows, and statusHeader is
 * the one above status rows.
 */
val providerHeader = composableLambdaInstance(1682034502, false, InvoiceFilterHeader(18)).asComposableOf<@Composable LazyItemScope.() -> Unit>()
