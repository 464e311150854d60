/*
 * Turns a Transaction into a TransactionItem that carries its provider's name. The first Provider
 * whose id value equals transaction.providerId supplies the name, and the name is null when no
 * provider matches.
 */
package app.transactions2

import kotlinx.collections.immutable.ImmutableList
import app.charging4.Provider
import app.charging4.Transaction
import app.transactions.TransactionItem

internal class TransactionLookupLambda(
    private val transactions: ImmutableList<Provider>,
) : suspend (Transaction) -> TransactionItem {
    override suspend fun invoke(transaction: Transaction): TransactionItem {
        val provider = transactions.firstOrNull { it.id.value == transaction.providerId }
        val p2: String? = provider?.name
        return TransactionItem(transaction, p2)
    }
}
