package app.transactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.screens.transactionRows
import app.ui.ErrorStateWithDefaults
import app.ui.components.ComposeComponents
import de.syletec.ladeapp.R

/** What an empty paged list shows: [message] as its title and [icon] as the line below. */
data class EmptyData(
    val message: (Composer, Int) -> String,
    val icon: (Composer, Int) -> String,
)

/**
 * The texts of an empty list in the compiled `(Composer, Int) -> String` form: 4 the title
 * ("Nothing here yet"), 5 the text below it. Taken out of app/ui4/ScreenContentLambda (same
 * constructor).
 */
class EmptyListTexts(@JvmField val selector: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : (Composer, Int) -> String {
    override fun invoke(composer: Composer, changed: Int): String = when (selector) {
        4 -> ComposeComponents.stringInGroup(composer, 1959916086, R.string.empty_list_title, composer, false)
        5 -> ComposeComponents.stringInGroup(composer, 691246007, R.string.empty_list_text, composer, false)
        else -> throw IllegalArgumentException("no empty-list text for selector $selector")
    }
}

/**
 * The rows of a paged transaction list: a date label per [Header], a card per [Item] (rows between
 * two headers form one card), a spacer for a row not loaded yet and a progress row while loading.
 * A tap hands the [Item] to [onItemClick] while [isEnabled].
 */
fun TransactionComponents.ShowTransactions(
    lazyListScope: LazyListScope,
    lazyPagingItems: LazyPagingItems<*>,
    onItemClick: (Any?) -> Unit,
    isEnabled: Boolean,
) {
    lazyListScope.transactionRows(lazyPagingItems) { row -> if (isEnabled) onItemClick(row) }
    if (lazyPagingItems.loadState.refresh is LoadState.Loading || lazyPagingItems.loadState.append is LoadState.Loading) {
        lazyListScope.item { ProgressRow() }
    }
}

/**
 * The rows of a paged list drawn by index through [sectionCardHeader] (`(index, composer,
 * changed)`), keyed by [itemContent]. A failed first load shows the error with a retry; a loaded
 * empty list shows [emptyData]. The progress row shows while the first page loads, while a next
 * page loads if [itemLevel], and before the first load has started if [shouldShowLoaderOnIdle].
 */
fun TransactionComponents.ShowPagingItems(
    lazyListScope: LazyListScope,
    lazyPagingItems: LazyPagingItems<*>,
    emptyData: EmptyData,
    itemContent: (Int) -> Any,
    itemLevel: Boolean,
    shouldShowLoaderOnIdle: Boolean,
    sectionCardHeader: ComposableLambda,
) {
    val loadState = lazyPagingItems.loadState
    val refresh = loadState.refresh
    if (refresh is LoadState.Error) {
        ErrorStateWithDefaults(lazyListScope, refresh.error, lazyPagingItems::retry)
        return
    }
    val count = lazyPagingItems.itemCount
    val notStarted = count == 0 && refresh is LoadState.NotLoading && !loadState.append.endOfPaginationReached
    if (count == 0 && refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
        lazyListScope.item {
            Column(
                Modifier.fillMaxWidth().padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(emptyData.message(currentComposer, 0), style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
                Text(emptyData.icon(currentComposer, 0), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
            }
        }
        return
    }
    lazyListScope.items(count, key = itemContent) { index ->
        sectionCardHeader.invoke(index, currentComposer, 0)
    }
    val loading = refresh is LoadState.Loading ||
        (itemLevel && loadState.append is LoadState.Loading) ||
        (shouldShowLoaderOnIdle && notStarted)
    if (loading) {
        lazyListScope.item { ProgressRow() }
    }
}

@androidx.compose.runtime.Composable
private fun ProgressRow() {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
