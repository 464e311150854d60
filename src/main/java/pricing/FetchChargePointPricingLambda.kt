/*
 * Fetches pricing for the repo's evseId and chargingCardId from its apiService and maps it to
 * ChargePointPricingDetails for the repo's Refresher.
 */
package pricing

import app.charging4.ChargePointPricingDetails
import app.mapper.StationDetailMappers

public class FetchChargePointPricingLambda(private val repo: ChargePointPricingRepo) {
    public suspend operator fun invoke(): ChargePointPricingDetails {
        return StationDetailMappers.toChargePointPricing(
            repo.apiService.getPricing(repo.evseId, repo.chargingCardId)
        )
    }
}
