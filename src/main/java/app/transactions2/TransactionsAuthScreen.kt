package app.transactions2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme.ThemeUtils
import app.theme.background
import app.transactions.Item
import app.ui.components.AppScaffold
import app.ui.components.TopBarOptions
import app.ui2.SearchInput
import invoices.InvoiceListLambda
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
            // The rows (rows between two date labels drawn as one card), the progress while pages load,
            // a failed first load's retry and an empty list's texts: the first commit's list filler, case 1.
            InvoiceListLambda(items, { row -> showTransactionDetails((row as Item).transaction.id) }, 1)(this)
        }
    }
}
