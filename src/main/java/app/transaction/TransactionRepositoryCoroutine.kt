package app.transaction

import de.syletec.ladeapp.apimodel.model.TransactionDetailsResponseDto as AdhocTransactionDetailsResponseDto
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionRepositoryCoroutine(private val repository: TransactionRepository) {
    suspend operator fun invoke(collector: FlowCollector<AdhocTransactionDetailsResponseDto?>) {
        // Each call makes one request and emits its result, which may be null.
        val details = repository.apiService.getAdhocTransactionDetails(
            repository.transactionId,
            repository.installationId
        )
        collector.emit(details)
    }
}
