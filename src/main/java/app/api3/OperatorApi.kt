/*
 * Reads one operator by bdewId or a page of operators, through suspending Retrofit GETs.
 */
package app.api3

import de.syletec.ladeapp.apimodel.model.OperatorDto
import de.syletec.ladeapp.apimodel.model.OperatorPageResponseDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OperatorApi {
    @GET("api/v1/operators/{bdewId}")
    suspend fun getOperator(@Path("bdewId") bdewId: String): OperatorDto

    /**
     * Any null argument is omitted from the query string, so getOperators(null, null, null)
     * requests the bare path.
     */
    @GET("api/v1/operators")
    suspend fun getOperators(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("query") query: String?,
    ): OperatorPageResponseDto
}
