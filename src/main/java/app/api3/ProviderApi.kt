/*
 * Lists providers page by page and records acceptance of a provider document update, through
 * suspending Retrofit calls.
 */
package app.api3

import de.syletec.ladeapp.apimodel.model.ProviderPageResponseDto
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProviderApi {
    @GET("api/v1/providers")
    suspend fun getProviders(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("query") query: String?,
    ): ProviderPageResponseDto

    /**
     * This POST has no body, because documentId travels as a query parameter, and it returns Unit.
     */
    @POST("api/v1/providers/acceptDocumentUpdate")
    suspend fun acceptProviderDocumentUpdate(@Query("documentId") documentId: String)
}
