/*
 * Fetches the details of the repository's transaction for its installation and emits them
 * converted, once per call. Errors propagate into the flow that TransactionRepository wraps around
 * each load.
 */
package app.transaction

import app.charging4.TransactionDetails
import app.ui2.toTransactionDetails
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionRepositoryCoroutine(private val repository: TransactionRepository) {
    suspend operator fun invoke(collector: FlowCollector<TransactionDetails?>) {
        val details = repository.apiService.getAdhocTransactionDetails(
            repository.transactionId,
            repository.installationId
        )
        collector.emit(details.toTransactionDetails())
    }
}
