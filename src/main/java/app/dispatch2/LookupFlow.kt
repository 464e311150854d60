/*
 * Turns a paging stream of raw items into display rows for one of two list kinds. The
 * constructor's variant picks the kind once. Each item is mapped to a row, then a generator
 * inserts separator rows between neighbouring rows.
 */
package app.dispatch2

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.charging4.InvoicePreview
import app.charging4.Transaction
import app.charging4.Provider as InvoiceProviderPreview
import app.data.DispatchLambda
import app.screens.DateRangeCheckFunction
import app.transactions2.TransactionLookupLambda
import kotlinx.collections.immutable.toImmutableList

// Variant 0 turns invoices into list items, any other variant uses the transaction lookup
internal class LookupFlow(
    private val variant: Int
) {
    suspend operator fun invoke(
        providers: List<InvoiceProviderPreview>,
        pagingData: PagingData<Any>
    ): PagingData<*> {
        // Any variant value other than 0 falls through to the transaction branch.
        return when (variant) {
            0 -> pagingData
                .map { item ->
                    val invoice = item as InvoicePreview
                    // The provider name comes from the first provider whose id value equals the
                    // invoice's providerId. first throws if no provider matches, and the cast
                    // above throws for an item that is not an InvoicePreview.
                    InvoiceItem(
                        invoice,
                        providers.first { it.id.value == invoice.providerId }.name
                    )
                }
                .insertSeparators(generator = DispatchLambda(6))
            else -> pagingData
                .map { item: Any -> TransactionLookupLambda(providers.toImmutableList())(item as Transaction) }
                .insertSeparators(generator = DateRangeCheckFunction(1))
        }
    }
}
