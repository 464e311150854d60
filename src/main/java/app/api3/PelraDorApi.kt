/*
 * Reads contract offers through suspending Retrofit GETs. These include a page of public offers
 * for one provider, a single offer and its tariffs by id, and an offer preview by activation code.
 */
package app.api3

import de.syletec.ladeapp.apimodel.model.PelraDorPreviewDto
import de.syletec.ladeapp.apimodel.model.GetPelraDorResponseDto
import de.syletec.ladeapp.apimodel.model.GetContractTariffsResponseDto
import de.syletec.ladeapp.apimodel.model.GetPublicPelraDorPageResponseDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PelraDorApi {
    /**
     * The providerId is required, while a null page or pageSize is dropped from the query.
     */
    @GET("api/v1/contract-offers/public")
    suspend fun getPublicContractOffers(
        @Query("providerId") providerId: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
    ): GetPublicPelraDorPageResponseDto

    @GET("api/v1/contract-offers/{id}")
    suspend fun getPelraDor(@Path("id") id: String): GetPelraDorResponseDto

    /**
     * Offer tariffs come back as GetContractTariffsResponseDto, the same type
     * ContractApi.getContractTariffs returns for a contract.
     */
    @GET("api/v1/contract-offers/{id}/tariffs")
    suspend fun getPelraDorTariffs(@Path("id") id: String): GetContractTariffsResponseDto

    /**
     * The activation code is encoded into the path, and providerId is a required query parameter.
     * The deprecation makes Kotlin callers get a compiler warning.
     */
    @GET("api/v1/contract-offers/private/activation-code/{activationCode}")
    @Deprecated("")
    suspend fun getPelraDorByActivationCode(
        @Path("activationCode") activationCode: String,
        @Query("providerId") providerId: String,
    ): PelraDorPreviewDto
}
