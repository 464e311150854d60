/*
 * Reads the user's invoices, either as a filtered page or singly by id, through suspending
 * Retrofit GETs.
 */
package app.api3

import de.syletec.ladeapp.apimodel.model.InvoicePageResponseDto
import de.syletec.ladeapp.apimodel.model.InvoiceResponseDto
import app.api.enums.PaymentEventType
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Makes Kotlin emit the List parameter types without wildcard bounds, matching the types Retrofit
 * reads by reflection.
 */
@JvmSuppressWildcards
interface InvoiceApi {
    /**
     * A null page, pageSize or query is left out of the URL, while each list element adds a
     * repeated parameter.
     */
    @GET("api/v1/users/invoices")
    suspend fun getInvoices(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("query") query: String?,
        @Query("invoiceStatusList") invoiceStatusList: List<PaymentEventType>,
        @Query("providerIds") providerIds: List<String>,
    ): InvoicePageResponseDto

    @GET("api/v1/users/invoices/{invoiceId}")
    suspend fun getInvoice(@Path("invoiceId") invoiceId: String): InvoiceResponseDto
}
