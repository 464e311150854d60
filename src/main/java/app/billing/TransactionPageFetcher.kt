/*
 * Loads one page of contract transactions with filters fixed at construction and maps each row
 * through TransactionMapper. invoke converts every TransactionType to its FeeType, sends filter as
 * chargingCardId, search as the query and categories as providerIds, and returns the mapped rows
 * with the API's hasNext flag.
 */
package app.billing

import app.charging4.TransactionType
import app.api.enums.FeeType
import app.charging4.Transaction
import app.ui2.TransactionMapper
import app.paging.PagedResult

class TransactionPageFetcher(
    private val repository: BillingRepository,
    private val feeTypes: List<TransactionType>,
    private val filter: String,
    private val search: String?,
    private val categories: List<String>
) {

    suspend operator fun invoke(page: Int, pageSize: Int): PagedResult<Transaction> {
        // search may be null and is passed unchanged as query.
        val response = repository.transactionApiService.getContractTransactions(
            page = page,
            pageSize = pageSize,
            chargingCardId = filter,
            transactionTypeList = feeTypes.map {
                when (it) {
                    // An UNKNOWN entry throws IllegalStateException while the arguments are built,
                    // before any request is made, so callers must keep it out of feeTypes.
                    TransactionType.UNKNOWN -> error("unknown user input?")
                    TransactionType.CHARGING_SESSIONS -> FeeType.CHARGING_SESSIONS
                    TransactionType.SETUP_FEE -> FeeType.SETUP_FEE
                    TransactionType.ORDER_FEE -> FeeType.ORDER_FEE
                    TransactionType.MONTHLY_CONTRACT_FEE -> FeeType.MONTHLY_CONTRACT_FEE
                    TransactionType.MONTHLY_CHARGING_CARD_FEE -> FeeType.MONTHLY_CHARGING_CARD_FEE
                    TransactionType.MONTHLY_CHARGING_CARD_FEE_OFFSET -> FeeType.MONTHLY_CHARGING_CARD_FEE_OFFSET
                    TransactionType.MONTHLY_CONTRACT_FEE_OFFSET -> FeeType.MONTHLY_CONTRACT_FEE_OFFSET
                }
            },
            query = search,
            providerIds = categories
        )

        return PagedResult(
            objects = response.data.map {
                // Rows keep the order the API returned.
                TransactionMapper.toTransaction(it)
            },
            hasNext = response.hasNext
        )
    }
}
