/*
 * Reads charging transactions through suspending Retrofit GETs. Contract transactions are filtered
 * by card, type and provider. Adhoc transactions are scoped to an installationId and have their
 * own list and detail calls.
 */
package app.api3

import app.api.enums.FeeType
import de.syletec.ladeapp.apimodel.model.TransactionDetailsResponseDto
import de.syletec.ladeapp.apimodel.model.TransactionPageResponseDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keeps List<FeeType> and List<String> free of wildcard bounds in the Java signature that Retrofit
 * inspects.
 */
@JvmSuppressWildcards
interface TransactionApi {
    @GET("api/v1/transactions/contract/{transactionId}")
    suspend fun getContractTransactionDetails(@Path("transactionId") transactionId: String): TransactionDetailsResponseDto

    /**
     * The chargingCardId is non-nullable here, so it is always sent; only page, pageSize and query
     * can be left out.
     */
    @GET("api/v1/transactions/contract")
    suspend fun getContractTransactions(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("query") query: String?,
        @Query("transactionTypeList") transactionTypeList: List<FeeType>,
        @Query("chargingCardId") chargingCardId: String,
        @Query("providerIds") providerIds: List<String>,
    ): TransactionPageResponseDto

    /**
     * The adhoc calls take installationId as a required query parameter, even for a details lookup
     * that already has the transaction id in the path.
     */
    @GET("api/v1/transactions/adhoc")
    suspend fun getAdhocTransactions(
        @Query("installationId") installationId: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
    ): TransactionPageResponseDto

    @GET("api/v1/transactions/adhoc/{transactionId}")
    suspend fun getAdhocTransactionDetails(
        @Path("transactionId") transactionId: String,
        @Query("installationId") installationId: String,
    ): TransactionDetailsResponseDto
}
