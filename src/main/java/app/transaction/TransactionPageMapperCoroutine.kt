package app.transaction

import app.paging.PagedResult
import app.ui2.TransactionMapper
import cache.LruCache2
import de.syletec.ladeapp.apimodel.model.TransactionPageResponseDto

class TransactionPageMapperCoroutine(private val owner: LruCache2) {
    suspend operator fun invoke(page: Int, pageSize: Int): PagedResult<Transaction> {
        // The installation id is read again on every page request.
        val value: String = owner.cameraUpdate.installationIdStore.getInstallationId()

        val dto: TransactionPageResponseDto = owner.apiService.getAdhocTransactions(
            value, page, pageSize,
        )

        return PagedResult(
            dto.data.map(TransactionMapper::toTransaction),
            moreResults = dto.hasNext
        )
    }
}
