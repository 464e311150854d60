/*
 * Shows the user's invoices in a scaffolded lazy column. A search field bound to the view model's
 * query comes first, then paged rows that may be invoices, month headers or anything else, then
 * loading and error slots driven by the paging load states. The top bar navigates up, and its
 * filter action opens the invoice filter route; tapping an invoice navigates to its details by id.
 * By default the view model is the Hilt one scoped to the graph's back-stack entry, so its state
 * lives as long as that entry.
 */
package app.dispatch2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.ErrorStateWithDefaults
import app.theme.ThemeUtils
import app.theme.background
import app.ui.components.AppScaffold
import app.ui.components.ComposeComponents2
import app.ui.components.LoadingIndicator
import app.ui.components.TopBarOptions
import app.ui2.SearchInput
import de.syletec.ladeapp.R

/**
 * The signed-in user's invoices (NavRouteInvoice): the paged list of [StationMapViewModel.uiState]
 * for the search text and the filter, with a date label at each new month. A tap opens the invoice,
 * the filter action the invoice filter.
 */
@Composable
fun InvoicesRoute(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: StationMapViewModel = hiltViewModel(navGraphBackStackEntry),
) {
    // Reading items[index] below, unlike peeking, also tells Paging which rows are reached, which
    // is what triggers loading further pages.
    val items = viewModel.uiState.collectAsLazyPagingItems()
    // The field shows queryFlow but typing writes queryState, so the text updates only once
    // queryFlow emits the new value.
    val query by viewModel.queryFlow.collectAsState()
    val background = ThemeUtils.colorLocal.current.background
    AppScaffold(
        Modifier,
        background,
        TopBarOptions(stringResource(R.string.profile_invoices), background, onNavigateUp = navController::navigateUp, actions = {
            IconButton({ navController.navigate(NavRouteInvoiceFilter.INSTANCE) }) {
                Icon(Icons.Filled.FilterList, stringResource(R.string.invoice_filter_title))
            }
        }),
    ) {
        LazyColumn(Modifier.fillMaxSize()) {
            item { SearchInput(query, { viewModel.queryState.value = it }, Modifier.padding(16.dp)) }
            // Null placeholders of rows not yet loaded, and any other row type, become a 6 dp
            // spacer.
            items(items.itemCount) { index ->
                when (val row = items[index]) {
                    is InvoiceItem -> InvoiceRow(
                        row,
                        { navController.navigate(NavRouteInvoiceDetails(row.invoice.id)) },
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    )
                    is DateHeader -> ComposeComponents2.DateLabel(row.date, null, currentComposer, 0)
                    else -> Spacer(Modifier.height(6.dp))
                }
            }
            // One indicator covers both the first load and appending. During a refresh it appears
            // right under the search field, because no rows exist yet.
            if (items.loadState.append is LoadState.Loading || items.loadState.refresh is LoadState.Loading) {
                item { LoadingIndicator(Modifier.padding(16.dp)) }
            }
            // A failed first load shows the error with a retry.
            (items.loadState.refresh as? LoadState.Error)?.let { ErrorStateWithDefaults(it.error, items::retry) }
        }
    }
}
