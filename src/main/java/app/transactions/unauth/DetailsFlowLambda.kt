/*
 * Wraps a loaded transaction in a TransactionItem for the transactions list.
 */
package app.transactions.unauth

import app.charging4.Transaction
import app.transactions.TransactionItem

class DetailsFlowLambda(
    private val result: Transaction,
) {
    operator fun invoke() = TransactionItem(
        transactionDetails = result
    )
}
