package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.theme.ThemeUtils
import app.theme.background
import app.transactions.Item
import app.transactions.unauth.NavRouteTransactionUnauthDetails
import app.ui.ErrorStateWithDefaults
import app.ui.ListEmptyState
import app.ui.components.AppScaffold
import app.ui.components.TopBarOptions
import app.ui.transactionButtons
import de.syletec.ladeapp.R

/**
 * The guest's charging history: the paged transactions under a top bar with back navigation.
 * A tap on a row hands the route of that transaction's details to [onItemClick].
 */
@Composable
fun ZipSection(
    onBack: () -> Unit,
    items: LazyPagingItems<out Any>,
    onItemClick: (Any) -> Unit,
    modifier: Modifier?,
) {
    val background = ThemeUtils.colorLocal.current.background
    AppScaffold(
        modifier ?: Modifier,
        background,
        TopBarOptions(stringResource(R.string.profile_adhoc_transactions), background, onNavigateUp = onBack),
    ) {
        LazyColumn(Modifier.fillMaxSize()) {
            // As the signed-in lists: a failed first page offers a retry, a loaded empty list says so.
            val refresh = items.loadState.refresh
            if (refresh is LoadState.Error) ErrorStateWithDefaults(refresh.error, items::retry)
            if (items.itemCount == 0 && refresh is LoadState.NotLoading && items.loadState.append.endOfPaginationReached) {
                ListEmptyState({ stringResource(R.string.empty_list_title) })
            }
            items(items.itemCount) { index ->
                val item = items[index] as? Item
                if (item != null) {
                    // Rows of one run are drawn as one card: first and last round its ends.
                    val first = index == 0 || items.peek(index - 1) !is Item
                    val last = index == items.itemCount - 1 || items.peek(index + 1) !is Item
                    transactionButtons(
                        first,
                        last,
                        { onItemClick(NavRouteTransactionUnauthDetails(item.transaction.id)) },
                        item,
                        Modifier.padding(horizontal = 16.dp),
                    )
                } else {
                    Spacer(Modifier.height(6.dp))
                }
            }
            if (items.loadState.append is LoadState.Loading || items.loadState.refresh is LoadState.Loading) {
                item { CircularProgressIndicator(Modifier.padding(16.dp)) }
            }
        }
    }
}
