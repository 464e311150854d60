package app.dispatch2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.filter2.ComposeDataHolder
import app.filter3.FilterState
import app.theme.ThemeUtils
import app.theme.background
import app.ui.components.AppScaffold
import app.ui.components.ComposeComponents2
import app.ui.components.LoadingIndicator
import app.ui.components.TopBarOptions
import app.screens.transactionRows
import app.ui2.SearchInput
import de.syletec.ladeapp.R

/**
 * The stateless invoice and transaction list screens that dispatch2/ContentLambda restarts: the
 * paged [items] under a top bar (back, filter action) and a search field. Java calls them in their
 * compiled form (arguments, modifier, composer, changed).
 */
object ListScreens {

    /** The invoices: a row per invoice (a tap reports the row), a date label at each new month. */
    @JvmStatic
    @Composable
    fun InvoicesScreen(
        onNavigateUp: () -> Unit,
        items: LazyPagingItems<*>,
        @Suppress("UNUSED_PARAMETER") filter: ComposeDataHolder,
        onItemClick: (Any?) -> Unit,
        onQueryChange: (String) -> Unit,
        query: String,
        onFilter: () -> Unit,
        modifier: Modifier,
    ) {
        SearchListScaffold(stringResource(R.string.profile_invoices), onNavigateUp, onFilter, query, onQueryChange, items, modifier) {
            items(items.itemCount) { index ->
                when (val row = items[index]) {
                    is InvoiceItem -> InvoiceRow(row, { onItemClick(row) }, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp))
                    is DateHeader -> ComposeComponents2.DateLabel(row.date, null, currentComposer, 0)
                    else -> Spacer(Modifier.height(6.dp))
                }
            }
        }
    }

    /** The transactions: rows between two date labels drawn as one card; a tap reports the row. */
    @JvmStatic
    @Composable
    fun TransactionsContent(
        onNavigateUp: () -> Unit,
        items: LazyPagingItems<*>,
        @Suppress("UNUSED_PARAMETER") filter: FilterState,
        onItemClick: (Any?) -> Unit,
        onQueryChange: (String) -> Unit,
        query: String,
        onFilter: () -> Unit,
        modifier: Modifier,
    ) {
        SearchListScaffold(stringResource(R.string.profile_transactions), onNavigateUp, onFilter, query, onQueryChange, items, modifier) {
            transactionRows(items, onItemClick)
        }
    }

    /** Top bar with [title], back and filter actions; a search field above [rows]; a progress while pages load. */
    @Composable
    private fun SearchListScaffold(
        title: String,
        onNavigateUp: () -> Unit,
        onFilter: () -> Unit,
        query: String,
        onQueryChange: (String) -> Unit,
        items: LazyPagingItems<*>,
        modifier: Modifier,
        rows: LazyListScope.() -> Unit,
    ) {
        val background = ThemeUtils.colorLocal.current.background
        AppScaffold(
            modifier,
            background,
            TopBarOptions(title, background, onNavigateUp = onNavigateUp, actions = {
                IconButton(onFilter) { Icon(Icons.Filled.FilterList, stringResource(R.string.invoice_filter_title)) }
            }),
        ) {
            LazyColumn(Modifier.fillMaxSize()) {
                item { SearchInput(query, onQueryChange, Modifier.padding(16.dp)) }
                rows()
                if (items.loadState.append is LoadState.Loading || items.loadState.refresh is LoadState.Loading) {
                    item { LoadingIndicator(Modifier.padding(16.dp)) }
                }
            }
        }
    }
}
