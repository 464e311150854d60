package app.transactions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.paging.ItemSnapshotList
import androidx.paging.compose.LazyPagingItems
import app.ui.components.ComposeComponents2
import app.ui.components.bridge
import app.ui.transactionButtons
import java.time.LocalDate

/*
 * Pieces the paged lists of SectionListRenderer call under their compiled names (imported by
 * alias where the name differs): rows, click actions, spacers and the list around them.
 */

/** The rows of the sectioned and plain lists are the transaction list's own entries. */
typealias SectionEntry = ListEntry
typealias SectionHeader = Header
typealias SectionItem = Item
typealias EntryRecord = Item

/** The click on a row of a sectioned list: hands the row to [onSelect]. */
class ItemClickAction(private val kind: Int, private val onSelect: (Any?) -> Unit, private val item: Any?) : () -> Unit {
    override fun invoke() = onSelect(item)
}

/** The click on an entry of a plain list: hands the entry to [onSelect]. */
class EntryClickAction(private val onSelect: (Any?) -> Unit, private val entry: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() = onSelect(entry)
}

/** A spacer with its changed and default bits first (a row not loaded yet). */
fun verticalSpacer(changed: Int, defaults: Int, composer: Composer, modifier: Modifier) = bridge(composer) { Spacer(modifier) }

/** The date label over the rows of one day. */
fun headerItem(date: LocalDate, modifier: Modifier?, composer: Composer, changed: Int) =
    ComposeComponents2.DateLabel(date, modifier, composer, changed)

/** A transaction row in compiled form; rows between two headers form one card ([isFirst], [isLast]). */
fun transactionRow(isFirst: Boolean, isLast: Boolean, onClick: () -> Unit, item: Item, modifier: Modifier?, composer: Composer, changed: Int) =
    bridge(composer) { transactionButtons(isFirst, isLast, onClick, item, modifier ?: Modifier) }

/** The same row with a default mask (the sectioned and plain lists' rows). */
fun transactionRow(
    isFirst: Boolean, isLast: Boolean, item: Item, onClick: () -> Unit, modifier: Modifier?,
    composer: Composer, changed: Int, defaults: Int,
) = transactionRow(isFirst, isLast, onClick, item, modifier, composer, changed)

/** The modifiers of a paged list's container. */
object ListModifiers {
    /** The list stays above the keyboard. */
    fun listContainer(modifier: Modifier): Modifier = modifier.imePadding()
}

/** A lazy column in compiled form (the list around the rows). */
object PagedListEntries {
    fun itemList(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, a: Any?, b: Any?, c: Any?,
        reverseLayout: Boolean, d: Any?, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = bridge(composer) {
        LazyColumn(
            modifier ?: Modifier,
            state ?: rememberLazyListState(),
            contentPadding ?: PaddingValues(),
            reverseLayout,
        ) { content(this) }
    }
}

/**
 * The rows of a paged list by index, keyed by the entries' keys: [kind] 0 transactions with date
 * headers, 1 the same rows sectioned, 2 plain entries (SectionListRenderer kinds 0, 2 and 4).
 */
class PagedItemsContent(
    private val state: LazyPagingItems<*>,
    private val onSelect: Function1<Any?, Unit>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val renderer = SectionListRenderer(state, onSelect, kind * 2)
        scope.items(state.itemCount, key = { index -> (state.peek(index) as ListEntry?)?.key ?: index }) { index ->
            renderer(index, currentComposer, 0)
        }
    }
}

/** The loaded snapshot of a paged list, as a state. */
val LazyPagingItems<*>.itemSnapshots: State<ItemSnapshotList<*>>
    get() = object : State<ItemSnapshotList<*>> {
        override val value: ItemSnapshotList<*> get() = itemSnapshotList
    }

/** The row at [index]; reading it lets the list load around it. */
fun LazyPagingItems<*>.itemAt(index: Int): Any? = get(index)
