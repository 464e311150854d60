/*
 * Fetches pricing for one charge point by evseId, with evseId encoded into the path.
 */
package app.api3

import de.syletec.ladeapp.apimodel.model.ChargePointPricingResponseDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ChargePointPricingApi {
    /**
     * If days is omitted, days=7 is sent; passing null for days or chargingCardId drops that
     * parameter from the query.
     */
    @GET("api/v1/charge-stations/charge-points/{evseId}/pricing")
    suspend fun getPricing(
        @Path("evseId") evseId: String,
        @Query("chargingCardId") chargingCardId: String? = null,
        @Query("days") days: Int? = 7,
    ): ChargePointPricingResponseDto
}
