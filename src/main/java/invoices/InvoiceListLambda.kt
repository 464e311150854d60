/*
 * Fills a lazy list with invoices in one of two layouts chosen by caseIndex. Case 0 and any other
 * value render the list directly with clickable, enabled items. Case 1 renders paged items with an
 * empty-state message and icon, per-item content and section headers.
 */
package invoices

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import transactions.TransactionList
import app.transactions.EmptyListTexts
import app.transactions.EmptyData
import transactions.InvoiceItemLambda
import app.transactions.SectionListRenderer
import app.transactions.TransactionComponents
import app.transactions.ShowPagingItems
import app.transactions.ShowTransactions

internal class InvoiceListLambda(
    private val invoices: TransactionList,
    private val onInvoiceSelected: (Any?) -> Unit,
    private val caseIndex: Int
)  :
    (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        when (caseIndex) {
            0 -> {
                TransactionComponents.ShowTransactions(
                    lazyListScope = content,
                    lazyPagingItems = invoices,
                    onItemClick = onInvoiceSelected,
                    isEnabled = true,
                )
            }

            // In this paged layout the loader is shown while idle, and a selection from a section
            // header goes to the same callback as an item click.
            1 -> {
                // The message and icon are built from EmptyListTexts with indexes 4 and 5.
                val emptyData = EmptyData(
                    message =
                    EmptyListTexts(4, 0.toByte()),
                    icon = EmptyListTexts(5, 0.toByte())
                )
                val invoiceItem = InvoiceItemLambda(cardList = invoices, caseIndex = 1)
                // kind 2 is passed as given. The renderer is later wrapped by
                // composableLambdaInstance under a fixed key, so the header lambda keeps its
                // identity across recompositions.
                val sectionRenderer = SectionListRenderer(
                    state = invoices,
                    onSelect = onInvoiceSelected,
                    kind = 2
                )

                TransactionComponents.ShowPagingItems(
                    lazyListScope = content,
                    lazyPagingItems = invoices,
                    emptyData = emptyData,
                    itemContent = invoiceItem,
                    itemLevel = true,
                    shouldShowLoaderOnIdle = true,
                    sectionCardHeader = composableLambdaInstance(-1313518466, true, sectionRenderer)
                )
            }

            else -> {
                // Any index other than 0 or 1 falls back to the same direct layout as case 0, so
                // an unexpected value still shows the list.
                TransactionComponents.ShowTransactions(
                    lazyListScope = content,
                    lazyPagingItems = invoices,
                    onItemClick = onInvoiceSelected,
                    isEnabled = true,
                )
            }
        }
    }
}
