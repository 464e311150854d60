/*
 * Declares the charge-station lookups as suspending Retrofit calls. Map clusters, geo search,
 * previews, text search and QR-code lookup each POST a request DTO as the body. Station details
 * use a GET with the id in the path. Each call returns its own response DTO, or throws an
 * HttpException when the status is not 2xx.
 */
package app.api3

import de.syletec.ladeapp.apimodel.model.ChargeStationByQrCodeRequestDto
import de.syletec.ladeapp.apimodel.model.ChargeStationByQrCodeResponseDto
import de.syletec.ladeapp.apimodel.model.ChargeStationDetailsResponseDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsClustersRequestDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsClustersResponseDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsGeoSearchRequestDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsGeoSearchResponseDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsPreviewRequestDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsPreviewResponseDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsSearchRequestDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsSearchResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChargeStationApi {
    /**
     * Like every path here, this one has no leading slash, so Retrofit resolves it against the
     * base URL, which must end in a slash.
     */
    @POST("api/v1/charge-stations/clusters")
    suspend fun getChargeStationClusters(@Body request: ChargeStationsClustersRequestDto): ChargeStationsClustersResponseDto

    @POST("api/v1/charge-stations/geo-search")
    suspend fun searchChargeStationsByGeo(@Body request: ChargeStationsGeoSearchRequestDto): ChargeStationsGeoSearchResponseDto

    /**
     * Previews are fetched with a body-carrying POST, even though the call only reads data.
     */
    @POST("api/v1/charge-stations/previews")
    suspend fun getChargeStationPreviews(@Body request: ChargeStationsPreviewRequestDto): ChargeStationsPreviewResponseDto

    /**
     * A null chargingCardId (no card) is left out of the query. stationId is
     * URL-encoded into the path.
     */
    @GET("api/v1/charge-stations/{stationId}")
    suspend fun getChargeStationDetails(
        @Path("stationId") stationId: String,
        @Query("chargingCardId") chargingCardId: String?,
    ): ChargeStationDetailsResponseDto

    /**
     * Text search sends its criteria in ChargeStationsSearchRequestDto's body, so they need no URL
     * encoding.
     */
    @POST("api/v1/charge-stations/search")
    suspend fun searchChargeStations(@Body request: ChargeStationsSearchRequestDto): ChargeStationsSearchResponseDto

    /**
     * The QR-code lookup data travels in the request body, not the URL, and the response comes
     * back as ChargeStationByQrCodeResponseDto.
     */
    @POST("api/v1/charge-stations/qr-code")
    suspend fun getChargeStationByQrCode(@Body request: ChargeStationByQrCodeRequestDto): ChargeStationByQrCodeResponseDto
}
