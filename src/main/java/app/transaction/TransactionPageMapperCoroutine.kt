/*
 * Acts as a suspend function of page and page size. It loads one page of adhoc transactions for
 * the current installation id and maps it into a PagedResult.
 */
package app.transaction

import app.paging.PagedResult
import app.ui2.TransactionMapper
import app.charging4.Transaction
import de.syletec.ladeapp.apimodel.model.TransactionPageResponseDto

class TransactionPageMapperCoroutine(private val owner: TransactionPageSource) : suspend (Int, Int) -> PagedResult<Transaction> {
    override suspend fun invoke(page: Int, pageSize: Int): PagedResult<Transaction> {
        val value: String = owner.cameraUpdate.installationIdStore.id

        val dto: TransactionPageResponseDto = owner.apiService.getAdhocTransactions(
            value, page, pageSize,
        )

        // hasNext is copied from the response, so paging stops when the server reports no further
        // page.
        return PagedResult(
            dto.data.map(TransactionMapper::toTransaction),
            hasNext = dto.hasNext
        )
    }
}
