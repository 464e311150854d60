package transactions

import app.transactions.Header
import app.transactions.ListEntry

/**
 * Per-index data of a paged list of [ListEntry] rows, (index) -> value: case 1 the row's key (its
 * [ListEntry.key], the index while the row is not loaded), other cases its content type
 * ("header", "item" or "placeholder").
 */
class InvoiceItemLambda(private val cardList: TransactionList, private val caseIndex: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val entry = cardList.peek(index) as ListEntry?
        return when (caseIndex) {
            1 -> entry?.key ?: index
            else -> when (entry) {
                null -> "placeholder"
                is Header -> "header"
                else -> "item"
            }
        }
    }
}
