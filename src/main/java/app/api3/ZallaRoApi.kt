/*
 * Starts, reads, retries and stops charge processes through suspending Retrofit calls. Adhoc and
 * contract starts use separate endpoints and return different types. The single-process reads need
 * the zallaRoId and a ZallaRoMode to select the process type. Active processes can be filtered by
 * provider or installation.
 */
package app.api3

import app.api.enums.ZallaRoMode
import de.syletec.ladeapp.apimodel.model.ZallaRoDetailsDto
import de.syletec.ladeapp.apimodel.model.ZallaRoDto
import de.syletec.ladeapp.apimodel.model.GetChargeProcessesResponseDto
import de.syletec.ladeapp.apimodel.model.StartAdhocZallaRoRequestDto
import de.syletec.ladeapp.apimodel.model.StartAdhocZallaRoResponseDto
import de.syletec.ladeapp.apimodel.model.StartContractZallaRoRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ZallaRoApi {
    /**
     * The adhoc start returns StartAdhocZallaRoResponseDto, while the contract start below returns
     * the process itself as ZallaRoDto.
     */
    @POST("api/v1/charge-processes/adhoc/start")
    suspend fun startAdhocZallaRo(@Body request: StartAdhocZallaRoRequestDto): StartAdhocZallaRoResponseDto

    @POST("api/v1/charge-processes/contract/start")
    suspend fun startContractZallaRo(@Body request: StartContractZallaRoRequestDto): ZallaRoDto

    /**
     * The zallaRoType enum is turned into a string by a registered converter. Without one,
     * Retrofit falls back to toString(), which gives the enum constant's name unless it is
     * overridden.
     */
    @GET("api/v1/charge-processes/{zallaRoId}")
    suspend fun getZallaRo(
        @Path("zallaRoId") zallaRoId: String,
        @Query("zallaRoType") zallaRoType: ZallaRoMode,
    ): ZallaRoDto

    @GET("api/v1/charge-processes/{zallaRoId}/details")
    suspend fun getZallaRoDetails(
        @Path("zallaRoId") zallaRoId: String,
        @Query("zallaRoType") zallaRoType: ZallaRoMode,
    ): ZallaRoDetailsDto

    /**
     * Retry and stop send no body and return Unit, so their only signal is an exception on a
     * non-2xx status.
     */
    @POST("api/v1/charge-processes/{zallaRoId}/retry")
    suspend fun retryZallaRo(@Path("zallaRoId") zallaRoId: String)

    @POST("api/v1/charge-processes/{zallaRoId}/stop")
    suspend fun stopZallaRo(@Path("zallaRoId") zallaRoId: String)

    /**
     * Both filters are nullable. A null list or installationId is left out of the query, so
     * passing both as null requests every active process the server returns.
     */
    @GET("api/v1/charge-processes/active")
    suspend fun getActiveChargeProcesses(
        @Query("providerIds") providerIds: List<String>?,
        @Query("installationId") installationId: String?,
    ): GetChargeProcessesResponseDto
}
