package app.transactions2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.ErrorStateWithDefaults
import app.theme.ThemeUtils
import app.theme.background
import app.transactions.Header
import app.transactions.Item
import app.ui.components.AppScaffold
import app.ui.components.ComposeComponents2
import app.ui.components.TopBarOptions
import app.ui.transactionButtons
import app.ui2.SearchInput
import de.syletec.ladeapp.R

/**
 * The signed-in user's transactions: the paged list of [TransactionsViewModel.uiState] (filtered
 * by the picked providers, cost types and search text), with a date label at each new month. A tap
 * on a transaction hands its id to [showTransactionDetails], the filter action opens the
 * transaction filter (TransactionFiltersRoute).
 */
@Composable
internal fun TransactionsAuthScreen(
    navController: NavController,
    showTransactionDetails: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TransactionsViewModel = hiltViewModel(),
) {
    val items = viewModel.uiState.collectAsLazyPagingItems()
    val query by viewModel.searchQueryFlow.collectAsState()
    val background = ThemeUtils.colorLocal.current.background
    AppScaffold(
        modifier,
        background,
        TopBarOptions(stringResource(R.string.profile_transactions), background, onNavigateUp = navController::navigateUp, actions = {
            IconButton({ navController.navigate(TransactionFiltersRoute.INSTANCE) }) {
                Icon(Icons.Filled.FilterList, stringResource(R.string.filter_top_bar_title))
            }
        }),
    ) {
        LazyColumn(Modifier.fillMaxSize()) {
            item { SearchInput(query, { viewModel.query.value = it }, Modifier.padding(16.dp)) }
            items(items.itemCount) { index ->
                when (val row = items[index]) {
                    is Item -> {
                        // Rows between two headers are drawn as one card: first and last round its ends.
                        val first = index == 0 || items.peek(index - 1) !is Item
                        val last = index == items.itemCount - 1 || items.peek(index + 1) !is Item
                        transactionButtons(
                            first,
                            last,
                            { showTransactionDetails(row.transaction.id) },
                            row,
                            Modifier.padding(horizontal = 16.dp),
                        )
                    }
                    is Header -> ComposeComponents2.DateLabel(row.date, null, currentComposer, 0)
                    else -> Spacer(Modifier.height(6.dp))
                }
            }
            if (items.loadState.append is LoadState.Loading || items.loadState.refresh is LoadState.Loading) {
                item { CircularProgressIndicator(Modifier.padding(16.dp)) }
            }
            // A failed first load shows the error with a retry.
            (items.loadState.refresh as? LoadState.Error)?.let { ErrorStateWithDefaults(it.error, items::retry) }
        }
    }
}
