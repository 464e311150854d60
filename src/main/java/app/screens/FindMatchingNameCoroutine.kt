/*
 * Pairs the transaction with the provider name of the first card whose provider id equals the
 * transaction's providerId; when no card matches, the name is null.
 */
package app.screens

import app.charging.provider.ProviderChargeCard
import app.charging4.Transaction
import app.transactions.TransactionItem

internal class FindMatchingNameCoroutine(
    private val scope: Transaction,
    private val items: List<ProviderChargeCard>
) {
    fun run(): TransactionItem {
        val match = items.firstOrNull { it.provider?.id?.value == scope.providerId }
        return TransactionItem(scope, match?.provider?.name)
    }
}
